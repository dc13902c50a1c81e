/*
 * Runs the server version check and stores its outcome as a code in the login store. It then calls
 * startRecord again with the same mode and callback, so the start continues from the stored
 * result.
 */
package com.calnenex.osdk;

/**
 * 校验 SDK 线程：向授权服务器校验版本，把结果记入 SessionStore 后重新开始测量，
 * startRecord 按记下的结果继续或报告失败
 */
final class ValidateTask implements Runnable {
    /** 校验通过（非 0 开头）；测量仍需登录 */
    static final String VALIDATED = "1000";

    private final EcgSdkManager sdk;
    private final EcgOpenApiHelper.RECORD_MODE recordMode;
    private final EcgOpenApiCallback.RecordCallback callback;

    ValidateTask(EcgSdkManager sdk, EcgOpenApiHelper.RECORD_MODE recordMode,
                 EcgOpenApiCallback.RecordCallback callback) {
        this.sdk = sdk;
        this.recordMode = recordMode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A result of 1 stores VALIDATED. A result of -1 stores one code, and any other value
        // stores another.
        switch (sdk.checkServerVersion()) {
            case 1:
                sdk.loginStore.setStoredValue(VALIDATED);
                break;
            case -1:
                sdk.loginStore.setStoredValue("0200");
                break;
            default:
                sdk.loginStore.setStoredValue("0100");
                break;
        }
        // Called only after the store is written, so startRecord reads this check's outcome.
        sdk.startRecord(recordMode, callback);
    }
}
