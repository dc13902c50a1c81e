package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * 蓝牙设备 screen for a user with no bound device.
 */
public class BlueToothDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_tooth_device_activity);
        setTitle("蓝牙设备");
    }
}
