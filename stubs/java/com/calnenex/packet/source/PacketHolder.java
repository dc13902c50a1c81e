// Stand-in for the ECG vendor's holder of the packet buffer a source plays.
package com.calnenex.packet.source;

public class PacketHolder {
    public PacketBuffer buffer;
}
