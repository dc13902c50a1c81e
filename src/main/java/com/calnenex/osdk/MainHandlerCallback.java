/*
 * Routes driver messages to the manager on the main thread. The constructor binds the handler to
 * the main looper. handleMessage dispatches on what and passes arg1 as the status code; for a
 * device status message it also passes arg2 as the device type.
 */
package com.calnenex.osdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 设备驱动向 SDK 发消息用的主线程 Handler：what 为消息类别，arg1 为状态码，arg2 为设备类型
 */
final class MainHandlerCallback extends Handler {
    /** 设备插入（arg1 1）或拔出（2） */
    static final int MSG_DEVICE_PLUG = 1;
    /** 连接建立（arg1 2）或断开（3、4） */
    static final int MSG_SOCKET = 2;
    /** 设备未就绪（arg1 0）或就绪（1） */
    static final int MSG_DEVICE_STATUS = 3;

    final EcgSdkManager sdk;

    MainHandlerCallback(EcgSdkManager sdk) {
        // Because the handler is bound to the main looper, each dispatch below runs on the UI
        // thread, whichever thread sent the message.
        super(Looper.getMainLooper());
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DEVICE_PLUG:
                sdk.onDevicePlugChanged(msg.arg1);
                break;
            case MSG_SOCKET:
                sdk.onSocketStatusChanged(msg.arg1);
                break;
            case MSG_DEVICE_STATUS:
                sdk.onDeviceStatusChanged(msg.arg1, msg.arg2);
                break;
            // Messages of any other category are dropped without effect.
            default:
                break;
        }
    }
}
