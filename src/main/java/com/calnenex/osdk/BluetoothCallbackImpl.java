/*
 * A Bluetooth state listener that only keeps a reference to the manager. It overrides no methods.
 */
package com.calnenex.osdk;

import com.calnenex.bluetooth.BluetoothManager;

/**
 * 蓝牙状态监听
 */
final class BluetoothCallbackImpl implements BluetoothManager.StateListener {
    final EcgSdkManager sdk;

    BluetoothCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }
}
