/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.time;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The server-time answer HighAvailableFcsManager hands the native file service (kGET_SERVER_TIME): the time in
 * milliseconds, encoded as one long in the byte order of the SDK's other packets (push.packet.pack.Packet,
 * little-endian). The tree does not give the native side's layout.
 */
public class Packet {
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    /** The encoded packet; its backing array holds exactly the encoded bytes. */
    public ByteBuffer encode() {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(time);
        buffer.flip();
        return buffer;
    }
}
