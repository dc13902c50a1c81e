// Stand-in for the Mosads/GDT ad SDK, which is not served: it has no ad service, so it reports no ad.
package com.mosads.adslib;

public class MosTADSize {
    public final int width;
    public final int height;

    public MosTADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
