// Stand-in for the ads SDK's ad size (not rebuilt): width and height in dp.
package y1;

public final class g_2 {

    /** The standard banner. */
    public static final g_2 i = new g_2(320, 50);
    /** No size: the screen could not be measured. */
    public static final g_2 j = new g_2(0, 0);

    public final int width;
    public final int height;
    /** Set for an adaptive banner; the stand-in draws every size the same way. */
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
