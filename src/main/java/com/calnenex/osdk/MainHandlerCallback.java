package com.calnenex.osdk;

import android.os.Handler;
import android.os.Looper;

/**
 * 设备驱动向 SDK 发消息用的主线程 Handler
 */
final class MainHandlerCallback extends Handler {
    final EcgSdkManager sdk;

    MainHandlerCallback(EcgSdkManager sdk) {
        super(Looper.getMainLooper());
        this.sdk = sdk;
    }
}
