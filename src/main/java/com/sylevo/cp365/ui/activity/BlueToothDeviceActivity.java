/*
 * Finds Bluetooth devices and binds the one the user taps to the account. Paired devices from
 * search and ACTION_FOUND broadcasts from the receiver both go through showDevice, which adds one
 * tappable row per named device. A tap sends the name and address to saveUserDeviceData. On a 0000
 * reply the screen opens BlueToothDeviceBindedActivity and closes itself.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 蓝牙设备 screen for a user with no bound device: searches for blood-pressure meters over
 * Bluetooth and binds the one the user taps (saveUserDeviceData), then shows the bound devices.
 */
public class BlueToothDeviceActivity extends BaseActivity {

    /**
     * Each ACTION_FOUND broadcast during discovery carries one device, and showDevice drops it if
     * it has no name.
     */
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_tooth_device_activity);
        setTitle("蓝牙设备");
        // The receiver stays registered for the whole life of the screen, so discovery results
        // keep arriving until onDestroy unregisters it.
        registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        findViewById(R.id.btn_search_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        ((LinearLayout) findViewById(R.id.ll_found_devices)).removeAllViews();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            setTip("请打开手机蓝牙");
            return;
        }
        // This tip stays only until showDevice adds a named device, which replaces it with the
        // choose prompt.
        setTip("未发现设备，请确认血压计已开启蓝牙");
        // Already paired devices are listed at once, before discovery reports others. A paired
        // device that discovery also reports gets a second row.
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            showDevice(device);
        }
        adapter.startDiscovery();
    }

    private void setTip(String tip) {
        ((TextView) findViewById(R.id.tv_device_tip)).setText(tip);
    }

    private void showDevice(final BluetoothDevice device) {
        // A device without a name gets no row and cannot be bound from this screen.
        if (device == null || device.getName() == null) {
            return;
        }
        setTip("请选择要绑定的设备");
        TextView row = (TextView) View.inflate(this, android.R.layout.simple_list_item_1, null);
        row.setText(device.getName() + "  " + device.getAddress());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind(device.getName(), device.getAddress());
            }
        });
        ((LinearLayout) findViewById(R.id.ll_found_devices)).addView(row);
    }

    /**
     * On 0000 it moves to the bound-devices screen and finishes, so back does not return here. Any
     * other code shows the server message and keeps the found list.
     */
    private void bind(String name, String address) {
        bindObservable(mAppClient.saveUserDeviceData(name, address, "1", getUserId_2()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if ("0000".equals(data.getCode())) {
                    showToast("绑定成功");
                    readyGo(BlueToothDeviceBindedActivity.class);
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registerReceiver call in onCreate. Without it the receiver would
        // stay registered after the activity is gone.
        unregisterReceiver(foundReceiver);
        super.onDestroy();
    }
}
