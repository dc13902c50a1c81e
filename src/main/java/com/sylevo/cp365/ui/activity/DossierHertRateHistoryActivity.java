/*
 * Lists the ECG recordings for the monitorId, healthInfoId and userId extras as tappable rows.
 * Tapping one marks it read on the server and opens DossierHertRateUploadFileActivity with that
 * recording's fields and the same three ids. Loading runs in onResume, so the list is fetched
 * again each time the user returns from a recording.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 心电 history for the record, monitor and user in the extras: the recordings, each opening its
 * upload and reading screen.
 */
public class DossierHertRateHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossier_hert_rate_history_activity);
        setTitle("历史记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so read and result flags changed on the detail screen show up
        // here. The fixed "", "", "1", "20" arguments are sent unchanged.
        bindObservable(mAppClient.getHistoryHeartRate(getExtra("monitorId"), getExtra("healthInfoId"), "", "", "1", "20", getExtra("userId")),
                new Action1<DosseierBloodFatHistoryData>() {
                    @Override
                    public void call(DosseierBloodFatHistoryData data) {
                        if ("0000".equals(data.getCode())) {
                            show(data);
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }

    private void show(DosseierBloodFatHistoryData data) {
        LinearLayout list = (LinearLayout) findViewById(R.id.ll_history);
        // Rows are cleared first because show runs after every resume; without this, each return
        // would append a second copy of the list.
        list.removeAllViews();
        // A null or empty list shows tv_no_history, and the loop below runs zero times.
        boolean none = data.getData() == null || data.getData().isEmpty();
        findViewById(R.id.tv_no_history).setVisibility(none ? View.VISIBLE : View.GONE);
        for (int i = 0; !none && i < data.getData().size(); i++) {
            final DosseierBloodFatHistoryData.DataBean record = data.getData().get(i);
            TextView row = (TextView) View.inflate(this, android.R.layout.simple_list_item_1, null);
            // Only isHasResult equal to "1" adds the suffix; any other value, including null,
            // shows the date alone.
            row.setText(record.getMonitorDate() + (TextUtils.equals("1", record.getIsHasResult()) ? "  已出结果" : ""));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(record);
                }
            });
            list.addView(row);
        }
    }

    private void open(DosseierBloodFatHistoryData.DataBean record) {
        // The read update is sent without waiting: its response is ignored and the detail screen
        // opens at once. Appending "" turns staticId into a string, whatever its type.
        bindObservable(mAppClient.updateHeartRateIsRead(record.getStaticId() + ""), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
            }
        }, new ErrorAction(this));
        Intent intent = new Intent(this, DossierHertRateUploadFileActivity.class);
        // Recording fields are put with their own types. The three ids are forwarded through
        // getExtra, so they are "" rather than null when absent.
        intent.putExtra("measureTime", record.getMonitorDate());
        intent.putExtra("staticId", record.getStaticId());
        intent.putExtra("readType", record.getReadType());
        intent.putExtra("isRead", record.getIsRead());
        intent.putExtra("isUpLoad", record.getIsUpLoad());
        intent.putExtra("isHasResult", record.getIsHasResult());
        intent.putExtra("userId", getExtra("userId"));
        intent.putExtra("monitorId", getExtra("monitorId"));
        intent.putExtra("healthInfoId", getExtra("healthInfoId"));
        startActivity(intent);
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
