// Stand-in for the Mosads/GDT ad SDK, which is not served: it has no ad service, so it reports no ad.
package com.mosads.adslib;

import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.List;

public abstract class MosCustomADListener {
    public abstract void onADError(AdError error);

    public abstract void onLoadViews(List<View> viewlist);

    public void onADClick() {
    }
}
