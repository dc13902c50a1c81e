// Stand-in for the ECG vendor's packet source.
package com.calnenex.packet.source;

public class PacketSource {
    public PacketHolder holder;

    public void reset() {
        holder = null;
    }
}
