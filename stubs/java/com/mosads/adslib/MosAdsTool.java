// Stand-in for the Mosads/GDT ad SDK, which is not served: it has no ad service, so it reports no ad.
package com.mosads.adslib;

import android.content.Context;

public class MosAdsTool {
    public static void setMosKey(String appId, String appKey, String channel) {
    }

    /** There is no ad service to register with: init reports failure. */
    public static void init(Context context, MosAdsListener listener) {
        listener.onFail(new MosError(-1, "no ad service"));
    }
}
