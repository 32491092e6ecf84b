// Stand-in for the ads SDK's ad size (not rebuilt): width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** No size: the screen could not be measured. */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set for an adaptive banner; the stand-in draws every size the same way. */
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
