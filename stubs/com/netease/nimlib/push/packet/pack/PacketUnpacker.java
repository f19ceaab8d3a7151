/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.property.LoginPacket;
import java.util.ArrayList;
import java.util.List;

/** Reads properties and text lists from packet bodies. */
public final class PacketUnpacker {
    private PacketUnpacker() {
    }

    public static LoginPacket unpackItem(PacketBody body) {
        LoginPacket property = new LoginPacket();
        body.unpack(property);
        return property;
    }

    /** A count, then that many texts. */
    public static List<String> unpackStrings(PacketBody body) {
        int count = body.readSize();
        List<String> out = new ArrayList<String>(count);
        for (int i = 0; i < count; i++) {
            out.add(body.readString());
        }
        return out;
    }
}
