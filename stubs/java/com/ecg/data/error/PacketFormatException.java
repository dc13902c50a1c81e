// Stand-in for the ECG device driver's packet error.
package com.ecg.data.error;

public class PacketFormatException extends Exception {
    public PacketFormatException(String message) {
        super(message);
    }
}
