// Stand-in for the Mosads/GDT ad SDK, which is not served: it has no ad service, so it reports no ad.
package com.mosads.adslib;

public interface MosAdsListener {
    void onFail(MosError err);

    void onSuccess();
}
