/*
 * A runnable posted to the main thread once the device has tried to open its data stream. It
 * either refuses the start or begins recording and marks collection as active.
 */
package com.calnenex.osdk;

import java.io.IOException;

/**
 * 设备打开数据流后在主线程开始测量
 */
final class StartRecordTask implements Runnable {
    private final EcgSdkManager sdk;
    private final boolean open;
    private final EcgOpenApiHelper.RECORD_MODE recordMode;
    private final EcgOpenApiCallback.RecordCallback callback;

    StartRecordTask(EcgSdkManager sdk, boolean open, EcgOpenApiHelper.RECORD_MODE recordMode,
                    EcgOpenApiCallback.RecordCallback callback) {
        this.sdk = sdk;
        this.open = open;
        this.recordMode = recordMode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A stream that did not open is reported to the caller as device not ready, and recording
        // is not attempted.
        if (!open) {
            callback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_DEVICE_NOT_READY);
            return;
        }
        try {
            sdk.startRecordInternal(recordMode, callback);
            // collecting follows recording. If startRecordInternal did not set recording,
            // collection stays off.
            if (sdk.recording.get()) {
                sdk.collecting.set(true);
            }
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            callback.startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG.RECORD_FAIL_PARAMETER);
        }
    }
}
