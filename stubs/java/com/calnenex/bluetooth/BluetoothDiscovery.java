// Stand-in for the ECG vendor's Bluetooth device discovery; it finds no device.
package com.calnenex.bluetooth;

import android.content.Context;

public class BluetoothDiscovery extends BluetoothManager {
    public BluetoothDiscovery(Context context) {
    }
}
