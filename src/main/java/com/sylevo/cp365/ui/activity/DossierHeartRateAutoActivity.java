/*
 * Offers two buttons. One checks the Bluetooth state and writes a status line into tv_info. The
 * other opens DossierHertRateHistoryActivity with the userId, monitorId and healthInfoId extras
 * forwarded unchanged.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 心电 monitoring for the record, monitor and user in the extras: looks for the paired ECG
 * recorder, and opens the recordings' history.
 */
public class DossierHeartRateAutoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossier_heart_rate_auto_activity);
        setTitle("心电监测");
        findViewById(R.id.btn_start_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: no adapter or Bluetooth off, then no bonded devices,
                // then the connecting message. Only the text changes; no connection is started
                // here.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                TextView tvInfo = (TextView) findViewById(R.id.tv_info);
                if (adapter == null || !adapter.isEnabled()) {
                    tvInfo.setText("请打开手机蓝牙");
                } else if (adapter.getBondedDevices().isEmpty()) {
                    tvInfo.setText("未发现心电记录仪，请确认记录仪已开启");
                } else {
                    tvInfo.setText("正在连接心电记录仪...");
                }
            }
        });
        findViewById(R.id.btn_heart_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DossierHeartRateAutoActivity.this, DossierHertRateHistoryActivity.class);
                // Extras are forwarded as raw getStringExtra values, so a missing one stays null
                // in the new intent.
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                intent.putExtra("monitorId", getIntent().getStringExtra("monitorId"));
                intent.putExtra("healthInfoId", getIntent().getStringExtra("healthInfoId"));
                startActivity(intent);
            }
        });
    }
}
