// Stand-in for the ECG device driver's data handler (collector, read and display buffers).
package com.ecg.core;

import com.ecg.core.buffer.DataReadBuffer;
import com.media.core.buffer.DeviceDataListener;
import com.media.core.buffer.DisplayReadMainBuffer;

public class DeviceDataHandler {
    public final DataCollector collector = new DataCollector();
    public final DisplayReadMainBuffer displayBuffer = new DisplayReadMainBuffer();
    public DeviceDataListener dataListener;
    public DataReadBuffer readBuffer;
    /** the driver's main buffer; with no device nothing was read */
    public final MainBuffer mainBuffer = new MainBuffer();

    public static class MainBuffer {
        public int readPosition;
    }

    public void stop() {
        if (readBuffer != null) {
            readBuffer.stop();
            readBuffer = null;
        }
    }
}
