// Stand-in for the ECG device driver's packet stream.
package com.ecg.device;

import com.calnenex.packet.source.PacketSource;

public class PacketStream {
    public final PacketSource source = new PacketSource();

    public void start() {
    }
}
