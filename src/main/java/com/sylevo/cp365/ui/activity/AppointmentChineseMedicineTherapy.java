package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 中医理疗 booking for the service named by servetitle.
 */
public class AppointmentChineseMedicineTherapy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_chinese_medicine_therapy);
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("servetitle"));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
