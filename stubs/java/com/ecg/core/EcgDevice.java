// Stand-in for the ECG device driver's device; no device is attached, so it never connects or streams.
package com.ecg.core;

import android.os.Handler;

public class EcgDevice {
    /** connection type: 100000 Bluetooth, 400000 USB */
    public int status;
    Handler handler;
    boolean highPassFilter;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean startStream() {
        return false;
    }

    public void stopStream() {
    }

    public void setDemoMode(boolean demo) {
    }

    public void setHighPassFilter(boolean open) {
        highPassFilter = open;
    }

    public boolean isHighPassFilterOpen() {
        return highPassFilter;
    }

    public String getSerial() {
        return null;
    }

    public boolean requestCheck() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }
}
