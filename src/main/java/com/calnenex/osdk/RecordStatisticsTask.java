/*
 * A runnable that reports one cached record's statistics to the record callback. It converts the
 * stored seconds text to a number before reporting.
 */
package com.calnenex.osdk;

import com.calnenex.cache.CacheItem;

/**
 * 报告一条测量记录的统计
 */
final class RecordStatisticsTask implements Runnable {
    private final EcgSdkManager sdk;
    private final CacheItem item;
    private final EcgOpenApiCallback.RecordCallback callback;
    private final long recordId;

    RecordStatisticsTask(EcgSdkManager sdk, CacheItem item, EcgOpenApiCallback.RecordCallback callback,
                         long recordId) {
        this.sdk = sdk;
        this.item = item;
        this.callback = callback;
        this.recordId = recordId;
    }

    @Override
    public void run() {
        // With no callback there is no one to report to, so nothing is parsed.
        if (callback == null) {
            return;
        }
        int seconds = 0;
        try {
            // seconds is stored as text. A non-numeric value such as "12s" is logged and reported
            // as 0.
            seconds = Integer.parseInt(item.seconds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The numeric record id is sent as a string; for example, 17 becomes "17".
        callback.recordStatistics(String.valueOf(recordId), seconds, item.fileName, item.uuid, item.status);
    }
}
