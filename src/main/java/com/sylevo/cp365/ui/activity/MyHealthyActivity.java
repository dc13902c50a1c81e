/*
 * Shows the 我的健康 layout under that title; the activity itself loads no data and sets no listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * 我的健康 screen.
 */
public class MyHealthyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_healthy_activity);
        setTitle("我的健康");
    }
}
