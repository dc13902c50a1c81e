// Stand-in for the ECG device driver's core: device, handler and waveform display.
package com.ecg.device;

import android.os.Handler;

import com.ecg.core.DeviceSession;

import java.io.IOException;

public class EcgCore {
    public Handler handler;
    public com.ecg.core.EcgDevice device = new com.ecg.core.EcgDevice();
    public final DisplayController display = new DisplayController();

    public static EcgCore getInstance() {
        return DeviceSession.getInstance();
    }

    public void stopDisplay() {
    }

    public void close() throws IOException {
        device.stop();
    }
}
