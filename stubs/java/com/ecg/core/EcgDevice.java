// Stand-in for the ECG device driver's device; no device is attached, so it never connects or streams.
package com.ecg.core;

public class EcgDevice extends com.ecg.device.EcgDevice {
    public int status;

    public boolean startStream() {
        return false;
    }

    public void stopStream() {
    }

    public void setDemoMode(boolean demo) {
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
