// Stand-in for the ECG device driver's record parameters.
package com.ecg.data;

public class RecordParams {
    public String deviceCode;
    public String directory;
    public long userId;
    public byte[] header;
}
