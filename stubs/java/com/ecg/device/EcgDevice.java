// Stand-in for the ECG device driver's device base; no device is attached.
package com.ecg.device;

import android.os.Handler;

public class EcgDevice {
    public int deviceType;
    Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isConnected() {
        return false;
    }

    public void start() {
    }

    public void stop() {
    }

    public void setHighPassFilter(boolean open) {
    }
}
