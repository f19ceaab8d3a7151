/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.model.LoginPacket;
import java.util.List;

/** Writes lists into and reads properties from packet bodies. */
public final class PackUtils {
    private PackUtils() {
    }

    public static LoginPacket readProperty(PacketBody body) {
        LoginPacket property = new LoginPacket();
        body.unpack(property);
        return property;
    }

    /** The count, then each element: numbers as longs, everything else as text. */
    public static void putList(Packet packet, List<?> list) {
        packet.putSize(list == null ? 0 : list.size());
        if (list != null) {
            for (Object item : list) {
                if (item instanceof Long) {
                    packet.put((Long) item);
                } else {
                    packet.put(String.valueOf(item));
                }
            }
        }
    }

    public static void putStringList(Packet packet, List<String> list) {
        packet.putSize(list == null ? 0 : list.size());
        if (list != null) {
            for (String item : list) {
                packet.put(item);
            }
        }
    }
}
