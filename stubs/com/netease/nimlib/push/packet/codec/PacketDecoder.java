/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.codec;

import com.netease.nimlib.push.packet.model.LoginPacket;

/** Reads one property from a packet body. */
public final class PacketDecoder {
    private PacketDecoder() {
    }

    public static LoginPacket readLoginPacket(com.netease.nimlib.push.packet.pack.PacketBody body) {
        LoginPacket property = new LoginPacket();
        body.unpack(property);
        return property;
    }
}
