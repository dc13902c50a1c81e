// Stand-in for the ECG device driver's record file segment.
package com.ecg.core.buffer;

public class RecordSegment {
    public long recordId;
    public int seconds;
    public long fileLength;
    public long startTimeMs;
    public String fileName;
}
