// Stand-in for the ECG vendor's Bluetooth manager; there is no adapter to drive, so it finds no device.
package com.calnenex.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class BluetoothManager {
    public interface StateListener {
    }

    public BluetoothAdapter adapter;
    public StateListener stateListener;

    public void start() {
    }

    public void stop() {
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isSupportBluetooth() {
        return adapter != null;
    }

    public void startDiscovery() {
    }

    public void stopDiscovery() {
    }
}
