// Stand-in for the ECG driver's Bluetooth device; there is no device to connect to.
package com.ecg.device;

public class BluetoothEcgDevice extends com.ecg.core.EcgDevice {
    public void connect(String mac, int type) {
    }
}
