/*
 * Works with one bound meter whose name and address arrive as the deviceName and deviceBDA extras.
 * onCreate shows them and loads the saved readings for that address. measure looks for the address
 * among the phone's paired devices and either prompts the user to start on the meter or opens
 * OmrLoseCoActivity. Each history row has a delete button, and a successful delete reloads the
 * whole list through loadHistory.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BlueBloodHistoryData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * Measures with the bound Bluetooth meter named by the extras and lists its saved measurements;
 * a meter that can't be reached opens the notice OmrLoseCoActivity.
 */
public class BlueToothMeasureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_tooth_measure_activity);
        // The title and info text fall back to empty strings when the extras are missing.
        setTitle(getExtra("deviceName"));
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("deviceName") + "\n" + getExtra("deviceBDA"));
        findViewById(R.id.btn_measure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                measure();
            }
        });
        loadHistory();
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** The meter must be paired with this phone and Bluetooth on; otherwise it counts as lost. */
    private void measure() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // Addresses are compared ignoring case, so a stored "aa:bb:…" still matches a
                // paired device reporting "AA:BB:…".
                if (device.getAddress().equalsIgnoreCase(getExtra("deviceBDA"))) {
                    showToast("请在血压计上开始测量");
                    return;
                }
            }
        }
        // This is reached when there is no adapter, Bluetooth is off, or no paired device has the
        // address.
        readyGo(OmrLoseCoActivity.class);
    }

    private void loadHistory() {
        bindObservable(mAppClient.getBloodPressureData("1", "1", getUserId_2(), getExtra("deviceBDA")), new Action1<BlueBloodHistoryData>() {
            @Override
            public void call(BlueBloodHistoryData data) {
                // A reply other than 0000 leaves the current rows as they are and shows nothing.
                if ("0000".equals(data.getCode())) {
                    LinearLayout list = (LinearLayout) findViewById(R.id.ll_history);
                    // Rows are cleared on every load, so the reload after a delete rebuilds the
                    // list without duplicates.
                    list.removeAllViews();
                    // none is true for null or empty data. It both shows the empty notice and
                    // stops the loop before size() would be called on null.
                    boolean none = data.getData() == null || data.getData().isEmpty();
                    findViewById(R.id.tv_no_history).setVisibility(none ? View.VISIBLE : View.GONE);
                    for (int i = 0; !none && i < data.getData().size(); i++) {
                        // record is final so that each row's delete listener captures its own
                        // entry's recordId.
                        final BlueBloodHistoryData.DataBean record = data.getData().get(i);
                        View row = View.inflate(BlueToothMeasureActivity.this, R.layout.item_blood_history, null);
                        ((TextView) row.findViewById(R.id.history_result_tv)).setText(record.getMeasureDate() + "  " + record.getResults());
                        row.findViewById(R.id.history_delete_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete(record.getRecordId());
                            }
                        });
                        list.addView(row);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    private void delete(String recordId) {
        bindObservable(mAppClient.deleteBloodPressureData(recordId, getUserId_2()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if ("0000".equals(data.getCode())) {
                    showToast("删除成功");
                    // A successful delete refetches from the server rather than removing the row
                    // locally.
                    loadHistory();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
