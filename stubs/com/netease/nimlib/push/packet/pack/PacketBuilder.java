/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.property.LoginPacket;

/** The packet writer (see Packet) under the name these callers use. */
public class PacketBuilder extends Packet {
    @Override
    public PacketBuilder putProperty(LoginPacket property) {
        super.putProperty(property);
        return this;
    }
}
