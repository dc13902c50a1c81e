/*
 * Shows the family_serve_activity layout under the title 家庭服务; it loads no data and sets no
 * listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * 家庭服务 screen opened from the settings.
 */
public class FamilyServeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_serve_activity);
        setTitle("家庭服务");
    }
}
