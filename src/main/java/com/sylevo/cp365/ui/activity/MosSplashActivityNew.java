/*
 * Shows one full-screen ad from the MosCustomAD SDK, then moves on to MainActivity. The ad
 * listener drives the flow. An error goes on at once. Loaded views are added to the container and
 * a delayed task goes on later. A click reports a count to the server. goMain is the single exit,
 * and the handler is emptied in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.List;

import rx.functions.Action1;

/**
 * Start ad from the ad SDK (StartActivity opens it when the start ad page's state is "1", with
 * its "advertisementPageId"). Without an ad, or once the ad has shown, it goes on to MainActivity.
 */
public class MosSplashActivityNew extends BaseActivity {
    /**
     * Milliseconds the loaded ad stays on screen before goMain runs, so 3000 means three seconds.
     */
    private static final long SHOW_TIME = 3000;
    private final Handler mHandler = new Handler();
    /**
     * Set by the first goMain call; later calls from the timer or a late error then return at
     * once, so MainActivity is started only once.
     */
    private boolean gone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mos_splash_activity_new);
        final FrameLayout container = (FrameLayout) findViewById(R.id.fl_splash_container);
        MosCustomAD ad = new MosCustomAD(this, "T1", "", new MosTADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), new MosCustomADListener() {
            @Override
            public void onADError(AdError error) {
                goMain();
            }

            @Override
            public void onLoadViews(List<View> viewlist) {
                for (View view : viewlist) {
                    container.addView(view);
                }
                // The delay starts only after the views are added, so a slow load does not shorten
                // the time the ad is visible.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goMain();
                    }
                }, SHOW_TIME);
            }

            @Override
            public void onADClick() {
                // Counted like a tap on the start ad; the answer is ignored.
                bindObservable(mAppClient.countStartADPic(getIntent().getStringExtra("advertisementPageId"), "0"), new Action1<CountADPicData>() {
                    @Override
                    public void call(CountADPicData countADPicData) {
                    }
                }, new ErrorAction(MosSplashActivityNew.this));
            }
        });
        ad.load(1);
    }

    private void goMain() {
        // Both onADError and the timer can reach here; isFinishing also stops a call that arrives
        // after this screen began closing by other means.
        if (gone || isFinishing()) {
            return;
        }
        gone = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timer so it cannot start MainActivity after this screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
