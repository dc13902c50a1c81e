/*
 * Shows the map layout under the title 选择位置; the code sets up nothing more.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * Location picking on the map.
 */
public class MGBaiduMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_g_baidu_map_activity);
        setTitle("选择位置");
    }
}
