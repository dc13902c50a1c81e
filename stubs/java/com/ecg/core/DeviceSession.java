// Stand-in for the ECG device driver's session: the one device core with its data handler.
package com.ecg.core;

import android.os.Handler;

import java.io.IOException;

public class DeviceSession {
    private static final DeviceSession INSTANCE = new DeviceSession();

    public Handler handler;
    public final EcgDevice device = new EcgDevice();
    public final DeviceDataHandler dataHandler = new DeviceDataHandler();

    public static DeviceSession getInstance() {
        return INSTANCE;
    }

    /** Stops the waveform display buffer. */
    public void stopDisplay() {
        try {
            dataHandler.displayBuffer.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        dataHandler.stop();
    }

    public void close() throws IOException {
        device.stopStream();
    }
}
