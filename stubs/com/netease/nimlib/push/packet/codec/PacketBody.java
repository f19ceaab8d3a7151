/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.codec;

import java.nio.ByteBuffer;

/** The packet reader (see pack.PacketBody) under the name these callers use. */
public class PacketBody extends com.netease.nimlib.push.packet.pack.PacketBody {
    public PacketBody(ByteBuffer buffer) {
        super(buffer);
    }

    public PacketBody(byte[] data) {
        super(data);
    }

    public PacketBody(com.netease.nimlib.push.packet.pack.Packet packet) {
        super(packet);
    }

    public byte readFlag() {
        return readByte();
    }
}
