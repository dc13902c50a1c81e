// Stand-in for the ECG device driver's packet error.
package com.ecg.data.error;

public class PacketDataException extends Exception {
    public PacketDataException(String message) {
        super(message);
    }
}
