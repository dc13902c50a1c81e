package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * Buys heart-rate upload times.
 */
public class DossierHertRateBuyTimesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossier_hert_rate_buy_times_activity);
        setTitle("购买次数");
    }
}
