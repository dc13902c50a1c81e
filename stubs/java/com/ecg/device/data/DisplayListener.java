// Stand-in for the ECG device driver's display listener.
package com.ecg.device.data;

public interface DisplayListener {
}
