package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * Measures with the bound Bluetooth device named by the extras.
 */
public class BlueToothMeasureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_tooth_measure_activity);
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("deviceName") + "\n" + getExtra("deviceBDA"));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
