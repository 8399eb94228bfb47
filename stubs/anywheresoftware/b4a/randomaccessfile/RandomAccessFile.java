// Stand-in for the B4A runtime, written from its callers: a random access file storing serialised objects.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An object is stored as a 4-byte length followed by its Java serialisation; reading or writing one
 * moves CurrentPosition past it. Callers store Strings only, never compressed.
 */
public class RandomAccessFile {
    public long CurrentPosition;
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    /**
     * The compress argument is ignored here, while B4A's WriteObject compresses the stored data
     * when it is true.
     */
    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        file.seek(position);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
        CurrentPosition = file.getFilePointer();
    }

    public Object ReadObject(long position) throws IOException, ClassNotFoundException {
        file.seek(position);
        byte[] bytes = new byte[file.readInt()];
        file.readFully(bytes);
        CurrentPosition = file.getFilePointer();
        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }

    public void Close() throws IOException {
        file.close();
    }
}
