/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.property.LoginPacket;

/** Reads one property from a packet body. */
public final class LoginPacketReader {
    private LoginPacketReader() {
    }

    public static LoginPacket read(PacketBody body) {
        LoginPacket property = new LoginPacket();
        body.unpack(property);
        return property;
    }
}
