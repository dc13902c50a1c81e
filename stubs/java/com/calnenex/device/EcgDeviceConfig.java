// Stand-in for the ECG vendor's device configuration under its other package name, with its filter settings.
package com.calnenex.device;

import com.ecg.core.DeviceSession;

public class EcgDeviceConfig extends com.calnenex.config.EcgDeviceConfig {
    private static final EcgDeviceConfig INSTANCE = new EcgDeviceConfig();

    public int connectType;
    public boolean openBaseLineRebuild;
    public boolean filter25hz;
    public boolean filter35hz;
    public boolean filter40hz;

    public static EcgDeviceConfig getInstance() {
        return INSTANCE;
    }

    public static DeviceSession getEcgCore() {
        return DeviceSession.getInstance();
    }

    public void setDeviceType(int type) {
        this.deviceType = type;
    }

    public void setOpenBaseLineRebuild(boolean open) {
        this.openBaseLineRebuild = open;
    }

    public static void applyFilters() {
    }

    public static void notifyUsbAttached() {
    }
}
