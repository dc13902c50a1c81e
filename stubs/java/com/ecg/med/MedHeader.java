// Stand-in for the ECG vendor's MED record file header.
package com.ecg.med;

public class MedHeader {
    public long serialNumber;
    public long startTime;
}
