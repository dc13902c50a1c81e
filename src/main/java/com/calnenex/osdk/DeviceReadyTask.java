/*
 * A runnable that tells the caller's callback that the device is ready, passing the manager's
 * sample rate.
 */
package com.calnenex.osdk;

/**
 * 设备就绪稍后通知调用方（期间设备可能又断开）
 */
final class DeviceReadyTask implements Runnable {
    private final EcgSdkManager sdk;

    DeviceReadyTask(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        // Readiness is checked when the task runs, not when it is posted, so a disconnect in
        // between suppresses the callback.
        if (sdk.deviceReady.get() && sdk.osdkCallback != null) {
            sdk.osdkCallback.deviceReady(sdk.sampleRate);
        }
    }
}
