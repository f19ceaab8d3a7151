package listutil;

import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.List;

/**
 * The loop step the IM list responses read their entries with: one property is unpacked from the
 * body into the list, and the next index is returned.
 */
public final class ListAppender {

    private ListAppender() {
    }

    /** Reads the next property from the body, adds it to the list and returns index + step. */
    public static int appendNext(PacketBody body, List<LoginPacket> list, int index, int step) {
        LoginPacket property = new LoginPacket();
        body.unpack(property);
        list.add(property);
        return index + step;
    }
}
