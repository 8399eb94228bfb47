// Stand-in for the B4A runtime, written from its callers: B4A's StringBuilder over java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    private StringBuilder sb;

    public void Initialize() {
        sb = new StringBuilder();
    }

    public StringBuilderWrapper Append(String text) {
        sb.append(text);
        return this;
    }

    /**
     * Returns nothing in this stub, whereas B4A's Insert and Remove return the builder for
     * chaining.
     */
    public void Insert(int offset, String text) {
        sb.insert(offset, text);
    }

    public void Remove(int start, int end) {
        sb.delete(start, end);
    }

    public int getLength() {
        return sb.length();
    }

    public String ToString() {
        return sb.toString();
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
