// Stand-in for the B4A runtime, written from its callers: a screen's size in pixels and its density.
package anywheresoftware.b4a.keywords;

/**
 * Lacks ApproximateScreenSize, which B4A's LayoutValues has.
 */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
