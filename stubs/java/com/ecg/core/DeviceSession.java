// Stand-in for the ECG device driver's session: the one device core with its data handler.
package com.ecg.core;

import com.ecg.device.EcgCore;

public class DeviceSession extends EcgCore {
    private static final DeviceSession INSTANCE = new DeviceSession();

    public final DeviceDataHandler dataHandler = new DeviceDataHandler();

    public static DeviceSession getInstance() {
        return INSTANCE;
    }

    public void reset() {
        dataHandler.stop();
    }
}
