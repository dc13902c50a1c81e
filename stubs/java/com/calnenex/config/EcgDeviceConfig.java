// Stand-in for the ECG vendor's device configuration; settings are only kept, there is no device to apply them to.
package com.calnenex.config;

import android.content.Context;

import com.ecg.core.DeviceSession;
import com.ecg.device.PacketStream;

import test.com.TestCallEcgActivity;

public class EcgDeviceConfig {
    private static final EcgDeviceConfig INSTANCE = new EcgDeviceConfig();

    public Context context;
    public String macAddress;
    /** connection type: 100000 Bluetooth, 400000 USB */
    public int deviceType;
    public String deviceCode;
    public boolean deviceFlag;
    public boolean enableFlag;
    public boolean packetFlag;
    public boolean subFlag;
    public boolean filter25hz;
    public boolean filter35hz;
    public boolean filter40hz;
    public TestCallEcgActivity.NotchFilter filterFrequency = TestCallEcgActivity.NotchFilter.NO;
    public final PacketStream packetStream = new PacketStream();

    protected EcgDeviceConfig() {
    }

    public static EcgDeviceConfig getInstance() {
        return INSTANCE;
    }

    public static DeviceSession getSession() {
        return DeviceSession.getInstance();
    }

    public void setTimeout(int deviceType) {
        this.deviceType = deviceType;
    }

    /** baseline rebuild on/off */
    public void setDeviceFlag(boolean flag) {
        this.deviceFlag = flag;
    }

    public static void apply() {
    }

    public static void applyCollectMode(int mode) {
    }

    public static void notifyUsbAttached() {
    }

    public static void release() {
    }
}
