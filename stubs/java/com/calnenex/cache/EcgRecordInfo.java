// Stand-in for the ECG vendor's last log-in / record info kept with the SDK session.
package com.calnenex.cache;

public class EcgRecordInfo {
    public String name = "";
    public String filePath = "";
    public String recordId = "";
    public String fileName = "";
    public String deviceSerial = "";
    public String openId = "";
    public String stamp = "";
    public String seconds = "";

    public void copyFrom(EcgRecordInfo o) {
        name = o.name;
        filePath = o.filePath;
        recordId = o.recordId;
        fileName = o.fileName;
        deviceSerial = o.deviceSerial;
        openId = o.openId;
        stamp = o.stamp;
        seconds = o.seconds;
    }

    public void clear() {
        copyFrom(new EcgRecordInfo());
    }

    public boolean isEmpty() {
        return openId == null || openId.length() == 0;
    }
}
