/*
 * A raw device data listener that holds the manager. The interface declares no methods, so there
 * is nothing to handle.
 */
package com.calnenex.osdk;

import com.media.core.buffer.DeviceDataListener;

/**
 * 设备原始数据监听
 */
final class DeviceDataCallbackImpl implements DeviceDataListener {
    final EcgSdkManager sdk;

    DeviceDataCallbackImpl(EcgSdkManager sdk) {
        this.sdk = sdk;
    }
}
