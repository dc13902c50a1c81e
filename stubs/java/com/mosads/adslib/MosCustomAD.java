// Stand-in for the Mosads/GDT ad SDK, which is not served: it has no ad service, so it reports no ad.
package com.mosads.adslib;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class MosCustomAD {
    private final MosCustomADListener listener;

    public MosCustomAD(Context context, String style, String posId, MosTADSize size, MosCustomADListener listener) {
        this.listener = listener;
    }

    /** No ad is served here: every load reports no ad. */
    public void load(int count) {
        listener.onADError(new AdError(5004, "no ad"));
    }
}
