// Stand-in for the ECG vendor's demo packet buffer.
package com.calnenex.packet.source;

import com.ecg.data.PacketParser;

public class PacketBuffer {
    public String fileName;
    public PacketParser parser;

    public void clear() {
        fileName = null;
        parser = null;
    }

    public void prepare() {
    }
}
