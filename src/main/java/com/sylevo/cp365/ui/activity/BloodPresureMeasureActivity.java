/*
 * Loads the blood-pressure measurements for the health record passed in key_patientinfoid. It
 * prints them as a plain text table in one TextView: a header, then one line per entry.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BloodPresureHistoryData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 血压测量 for the health record named by key_patientinfoid: the measurements bound to it
 * (getHealthBindBloodPressureData), one line each.
 */
public class BloodPresureMeasureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blood_presure_measure_activity);
        setTitle("血压测量");
        final TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        bindObservable(mAppClient.getHealthBindBloodPressureData(getExtra("key_patientinfoid"), "1", getUserId_2()), new Action1<BloodPresureHistoryData>() {
            @Override
            public void call(BloodPresureHistoryData data) {
                // A code other than 0000 shows the server message. A 0000 code with null or empty
                // data shows the 暂无血压记录 notice instead.
                if (!"0000".equals(data.getCode()) || data.getData() == null || data.getData().isEmpty()) {
                    tvInfo.setText("0000".equals(data.getCode()) ? "暂无血压记录" : data.getMessage());
                    return;
                }
                StringBuilder lines = new StringBuilder("日期  高压  低压  心率");
                // Each row joins the monitor date, data1, data2 and data3 with two spaces, lining
                // up under the header columns 高压, 低压 and 心率.
                for (com.sylevo.cp365.caibodata.HealthMonitorData.DataBean entry : data.getData()) {
                    lines.append("\n").append(entry.getMonitorDate()).append("  ").append(entry.getData1()).append("  ")
                            .append(entry.getData2()).append("  ").append(entry.getData3());
                }
                tvInfo.setText(lines);
            }
        }, new ErrorAction(this));
    }

    /**
     * A missing extra becomes "", so an absent key_patientinfoid is sent as an empty string rather
     * than null.
     */
    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
