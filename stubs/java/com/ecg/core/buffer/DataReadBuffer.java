// Stand-in for the ECG device driver's raw data read buffer; with no device it delivers nothing.
package com.ecg.core.buffer;

import com.ecg.core.CollectParams;
import com.media.core.buffer.DeviceDataListener;

public class DataReadBuffer {
    CollectParams config;
    DeviceDataListener dataListener;

    public void setConfig(CollectParams config) {
        this.config = config;
    }

    public void setDataListener(DeviceDataListener listener) {
        this.dataListener = listener;
    }

    public void start() {
    }

    public void stop() {
    }
}
