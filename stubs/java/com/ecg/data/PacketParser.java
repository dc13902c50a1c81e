// Stand-in for the ECG device driver's packet parser; it knows no packet format, so all data is refused.
package com.ecg.data;

import com.ecg.data.error.PacketFormatException;

public class PacketParser {
    public void parse(byte[] data) throws PacketFormatException {
        throw new PacketFormatException("unknown packet format");
    }
}
