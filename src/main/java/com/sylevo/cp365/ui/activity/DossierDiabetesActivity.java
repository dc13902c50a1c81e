package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.List;

import rx.functions.Action1;

/**
 * 糖尿病 monitoring of the health record named by key_patientinfoid: its monitoring entries
 * (getHealthMonitorData) and the doctor's messages on it (getHomeCareMessage). The code names no
 * monitor id for this screen, so none is sent.
 */
public class DossierDiabetesActivity extends BaseActivity {
    private final StringBuilder entries = new StringBuilder("监测记录");
    private final StringBuilder words = new StringBuilder("医生留言");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossier_diabetes_activity);
        setTitle("糖尿病监测");
        load("");
    }

    /** Loads the entries and messages of the record for one monitor. */
    protected void load(String monitorId) {
        String patientInfoId = getExtra("key_patientinfoid");
        bindObservable(mAppClient.getHealthMonitorData("", monitorId, patientInfoId, "", "", "1", "20", "", ""), new Action1<HealthMonitorData>() {
            @Override
            public void call(HealthMonitorData data) {
                appendEntries(entries, "0000".equals(data.getCode()) ? data.getData() : null);
            }
        }, new ErrorAction(this));
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId, monitorId, "1", "20"), new Action1<DoctorWordData>() {
            @Override
            public void call(DoctorWordData data) {
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    for (DoctorWordData.DataBean word : data.getData()) {
                        words.append("\n").append(word.getCreateTime()).append("  ").append(word.getContent());
                    }
                }
                show();
            }
        }, new ErrorAction(this));
    }

    /** Adds one line per entry: its date and values. */
    protected void appendEntries(StringBuilder lines, List<HealthMonitorData.DataBean> list) {
        if (list != null) {
            for (HealthMonitorData.DataBean entry : list) {
                lines.append("\n").append(entry.getMonitorDate()).append("  ").append(entry.getData1()).append("  ")
                        .append(entry.getData2()).append("  ").append(entry.getData3());
            }
        }
        show();
    }

    private void show() {
        ((TextView) findViewById(R.id.tv_info)).setText(entries + "\n\n" + words);
    }

    protected String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
