// Stand-in for the ECG driver's Bluetooth device under its other package name.
package com.ecg.bluetooth;

public class BluetoothEcgDevice extends com.ecg.device.BluetoothEcgDevice {
}
