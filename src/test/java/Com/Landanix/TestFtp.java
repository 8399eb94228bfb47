package Com.Landanix;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/** An FTP server on 127.0.0.1, a free port, user "vendedor", and the app's FTP settings pointing at it. */
public final class TestFtp implements AutoCloseable {
    public final File home;
    public final int port;
    private final FtpServer server;

    public TestFtp() throws Exception {
        home = Files.createTempDirectory("ftp-home").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system choose a free port, so tests running side by side do not clash.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("vendedor");
        user.setPassword("clave");
        user.setHomeDirectory(home.getAbsolutePath());
        // Without WritePermission the user could only read, and uploads from the app would be
        // refused.
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        // The port is read from the running listener after start, when the port picked for 0 is
        // known.
        port = factory.getListener("default").getPort();
    }

    /** Writes ConfigFTP.dat as codebbdd._guardardatos_ftp does, pointing at this server. */
    public void saveSettings(boolean linked, String password) throws Exception {
        Map m = new Map();
        m.Initialize();
        // Enlazado and pass come from the caller, so a test can store a wrong password or an
        // unlinked setup to reach the app's failure paths.
        m.Put("Enlazado", linked);
        m.Put("direccionIP", "127.0.0.1");
        m.Put("directorio", "/");
        m.Put("pass", password);
        m.Put("Usuario", "vendedor");
        // The port changes from run to run, so it is written fresh each time rather than fixed in
        // the map.
        m.Put("Puerto", port);
        Common.File.WriteMap(Common.File.getDirInternal(), "ConfigFTP.dat", m);
    }

    public File file(String name) {
        return new File(home, name);
    }

    @Override
    public void close() {
        server.stop();
    }
}
