package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 绿色通道挂号预约: shows the service it was opened for.
 */
public class AppointmentRegistrationGreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_registration_green_activity);
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("servetitle"));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
