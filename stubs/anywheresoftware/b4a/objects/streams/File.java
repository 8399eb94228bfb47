// Stand-in for the B4A runtime, written from its callers: file-system helpers (also over assets and content URIs) and stream wrappers.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

/**
 * A file is a folder and a name. Two folders are markers rather than paths: getDirAssets() reads the
 * app's assets, and ContentDir (the chooser's folder) takes a content URI as the file name.
 */
public class File {
    private static final String DIR_ASSETS = "AssetsDir";
    /** The folder the content chooser returns; the file name is then a content URI. */
    public static final String ContentDir = "ContentDir";

    public static String getDirAssets() {
        return DIR_ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getPath();
    }

    public static String getDirDefaultExternal() {
        java.io.File f = BA.applicationContext.getExternalFilesDir(null);
        f.mkdirs();
        return f.getPath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String Combine(String dir, String file) {
        return new java.io.File(dir, file).getPath();
    }

    /** Asset names are compared case-sensitively, as in an APK. */
    public static boolean Exists(String dir, String file) throws IOException {
        if (dir.equals(DIR_ASSETS))
            return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(file);
        return new java.io.File(dir, file).exists();
    }

    public static boolean IsDirectory(String dir, String file) {
        return new java.io.File(dir, file).isDirectory();
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    /** Creates the folder and any missing parents. */
    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static long Size(String dir, String file) {
        return new java.io.File(dir, file).length();
    }

    /** The names of the folder's files and folders. */
    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        l.AddAll(Arrays.asList(dir.equals(DIR_ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list()));
        return l;
    }

    private static InputStream open(String dir, String file) throws IOException {
        if (dir.equals(DIR_ASSETS))
            return BA.applicationContext.getAssets().open(file);
        if (dir.equals(ContentDir))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(file));
        return new FileInputStream(new java.io.File(dir, file));
    }

    public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, file));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource); OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            Copy2(in, out);
        }
    }

    /** Copies everything the input holds; both streams stay open. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        // B4A's own Copy2 closes the input stream when it is done; this one leaves both streams
        // open, so Copy closes them itself.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
    }

    /**
     * Copies on a background thread, then raises complete(success) on the BA's thread with the
     * returned object as Sender, for a WaitFor on it.
     */
    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        Object sender = new Object();
        new Thread(() -> {
            boolean success = true;
            try {
                Copy(dirSource, fileSource, dirTarget, fileTarget);
            } catch (Exception e) {
                ba.setLastException(e);
                success = false;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {success});
        }).start();
        return sender;
    }

    /** A text map file: one key=value line per entry, escaped as a properties file. */
    public static void WriteMap(String dir, String file, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            sb.append(escape(BA.ObjectToString(e.getKey()))).append('=').append(escape(BA.ObjectToString(e.getValue()))).append('\n');
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, file))) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\n')
                sb.append("\\n");
            else if (c == '\r')
                sb.append("\\r");
            else if (c == '\t')
                sb.append("\\t");
            else if (c == '\f')
                sb.append("\\f");
            else if ("\\=:#! ".indexOf(c) >= 0)
                sb.append('\\').append(c);
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /** Reads a file written by WriteMap; keys keep their order and every value comes back as a String. */
    public static Map ReadMap(String dir, String file) throws IOException {
        Map map = new Map();
        map.Initialize();
        Properties reader = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                map.Put(key, value);
                return null;
            }
        };
        try (InputStreamReader in = new InputStreamReader(open(dir, file), StandardCharsets.UTF_8)) {
            reader.load(in);
        }
        return map;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes UTF-8 text lines ending in "\n". */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
