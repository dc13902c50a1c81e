// Stand-in for the ECG device driver's sample collector; with no device it records nothing.
package com.ecg.core;

import com.ecg.data.RecordData;

public class DataCollector {
    public CollectParams config = CollectParams.getCurrent();

    public void release() {
    }

    public void restart() {
        config = CollectParams.getCurrent();
    }

    public void startRecord(long recordId, String filePath) {
    }

    /** @return the finished record, null when nothing was recorded */
    public RecordData stopRecord() {
        return null;
    }
}
