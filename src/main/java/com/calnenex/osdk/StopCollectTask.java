/*
 * Stops the collector, clears the recording flags and reports the outcome. When a record comes
 * back, its info is saved as pending parse and its statistics are passed to the manager's record
 * callback.
 */
package com.calnenex.osdk;

import com.ecg.data.RecordData;

/**
 * 结束采集：取回记录，更新缓存中的记录并报告统计
 */
final class StopCollectTask implements Runnable {
    private final EcgSdkManager sdk;

    StopCollectTask(EcgSdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        RecordData data = sdk.ecgCore.dataHandler.collector.stopRecord();
        // The flags are cleared before the null check, so they reset even when no record comes
        // back.
        sdk.collecting.set(false);
        sdk.recording.set(false);
        EcgOpenApiCallback.RecordCallback callback = sdk.recordCallback;
        // A missing record is reported with a null id, 0 seconds and status -1.
        if (data == null) {
            if (callback != null) {
                callback.recordStatistics(null, 0, null, null, -1);
            }
            return;
        }
        sdk.buildRecordInfo(String.valueOf(data.userId), data, RepairManager.STATUS_PENDING_PARSE);
        sdk.updateRecordStatistics(callback, data);
    }
}
