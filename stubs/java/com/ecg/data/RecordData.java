// Stand-in for the ECG device driver's finished record.
package com.ecg.data;

import com.ecg.core.buffer.RecordSegment;

import java.util.ArrayList;

public class RecordData {
    public long recordId;
    public long userId;
    public long length;
    public int seconds;
    public final ArrayList<RecordSegment> segments = new ArrayList<>();
}
