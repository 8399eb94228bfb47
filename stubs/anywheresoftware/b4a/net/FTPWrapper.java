// Stand-in for the B4A FTP library, written from its callers: an FTP client that lists, downloads and uploads in the background and raises *_Completed events.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request runs in order on this object's worker thread, connecting and logging in when the
 * session is not connected. Its result is raised on the main thread on the BA given to the request
 * as "eventname_listcompleted" (serverPath, success, folders, files), "_downloadcompleted" or
 * "_uploadcompleted" (serverPath, success); the Sender is the object the request returned.
 * A failure sets the BA's last exception and drops the connection, so the next request reconnects.
 */
public class FTPWrapper {
    private ExecutorService worker;
    private Session session;

    private static class Session {
        final FTPClient client = new FTPClient();
        String eventName, host, user, password;
        int port;
        boolean passive;
    }

    private interface Job {
        /** Does the work and returns the event parameters that follow serverPath and success. */
        Object[] run(FTPClient client) throws IOException;
    }

    /** Starts a new session; an earlier one is closed once its pending requests are done. */
    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        Close();
        if (worker == null)
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "FTP");
                t.setDaemon(true);
                return t;
            });
        session = new Session();
        session.eventName = eventName.toLowerCase(BA.cul);
        session.host = host;
        session.port = port;
        session.user = user;
        session.password = password;
    }

    public boolean IsInitialized() {
        return session != null;
    }

    public void setPassiveMode(boolean passive) {
        session.passive = passive;
    }

    public void Close() {
        if (session != null) {
            Session s = session;
            worker.execute(() -> disconnect(s));
            session = null;
        }
    }

    public void List(BA ba, String serverPath) {
        submit(ba, "_listcompleted", serverPath, new Object[] {new FTPFileWrapper[0], new FTPFileWrapper[0]}, c -> {
            FTPFile[] all = c.listFiles(serverPath);
            check(c, FTPReply.isPositiveCompletion(c.getReplyCode()));
            ArrayList<FTPFileWrapper> folders = new ArrayList<FTPFileWrapper>(), files = new ArrayList<FTPFileWrapper>();
            for (FTPFile f : all)
                (f.isDirectory() ? folders : files).add(new FTPFileWrapper(f));
            return new Object[] {folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0])};
        });
    }

    public Object DownloadFile(BA ba, String serverPath, boolean asciiFile, String dir, String fileName) {
        return submit(ba, "_downloadcompleted", serverPath, new Object[0], c -> {
            c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            // No DownloadProgress event is raised while the file arrives, whereas B4A's FTP raises
            // one during a download.
            InputStream served = c.retrieveFileStream(serverPath);
            check(c, served != null); // the local file is only opened once the server sends it
            try (InputStream in = served; OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                in.transferTo(out);
            }
            check(c, c.completePendingCommand());
            return new Object[0];
        });
    }

    public Object UploadFile(BA ba, String dir, String fileName, boolean asciiFile, String serverPath) {
        return submit(ba, "_uploadcompleted", serverPath, new Object[0], c -> {
            c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            // No UploadProgress event is raised while the file is sent, whereas B4A's FTP raises
            // one during an upload.
            try (InputStream in = new FileInputStream(new File(dir, fileName))) {
                check(c, c.storeFile(serverPath, in));
            }
            return new Object[0];
        });
    }

    private Object submit(BA ba, String event, String serverPath, Object[] onFailure, Job job) {
        Session s = session;
        Object sender = new Object();
        worker.execute(() -> {
            Object[] rest;
            boolean success;
            try {
                if (!s.client.isConnected()) {
                    s.client.connect(s.host, s.port);
                    check(s.client, s.client.login(s.user, s.password));
                }
                if (s.passive)
                    s.client.enterLocalPassiveMode();
                else
                    s.client.enterLocalActiveMode();
                rest = job.run(s.client);
                success = true;
            } catch (Exception e) {
                ba.setLastException(e);
                disconnect(s);
                rest = onFailure;
                success = false;
            }
            Object[] params = new Object[2 + rest.length];
            params[0] = serverPath;
            params[1] = success;
            System.arraycopy(rest, 0, params, 2, rest.length);
            ba.raiseEventFromDifferentThread(sender, null, 0, s.eventName + event, false, params);
        });
        return sender;
    }

    private static void check(FTPClient c, boolean ok) throws IOException {
        if (!ok)
            throw new IOException(c.getReplyString().trim());
    }

    private static void disconnect(Session s) {
        try {
            if (s.client.isConnected())
                s.client.disconnect();
        } catch (IOException e) {
            // the connection is gone either way
        }
    }

    /**
     * Has no Timestamp, whereas B4A's FTPEntry carries one beside Name and Size.
     */
    public static class FTPFileWrapper {
        private final FTPFile file;

        FTPFileWrapper(FTPFile file) {
            this.file = file;
        }

        public String getName() {
            return file.getName();
        }

        public long getSize() {
            return file.getSize();
        }
    }
}
