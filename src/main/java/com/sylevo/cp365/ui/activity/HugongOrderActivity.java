/*
 * Sets up the shared subscription screen for the order flow: the constructor turns off patient
 * info and picks time type 1 before onCreate, which then hides the nurse tip.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.util.LogUtils;

public class HugongOrderActivity extends MGBaseSubscribeActivity {

    public static final String TAG = LogUtils.makeLogTag(HugongOrderActivity.class);

    public HugongOrderActivity() {
        isShowPatientInfo = false;
        timeType = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_nurse_tip.setVisibility(View.GONE);
    }

}
