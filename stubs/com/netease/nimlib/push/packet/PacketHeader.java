/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet;

/** The header of an outgoing request (see Packet). */
public class PacketHeader extends Packet {
    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        super(serviceId, commandId);
    }
}
