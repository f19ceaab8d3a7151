/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.property.LoginPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Reads a packet body that Packet wrote. */
public class PacketBody {
    private final ByteBuffer buffer;

    public PacketBody(ByteBuffer buffer) {
        this.buffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    public PacketBody(byte[] data) {
        this(ByteBuffer.wrap(data));
    }

    public PacketBody(Packet packet) {
        this(packet.getBuffer());
    }

    public byte readByte() {
        return buffer.get();
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public short readShort() {
        return buffer.getShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public long readLong() {
        return buffer.getLong();
    }

    /** A count or length as Packet.putSize wrote it. */
    public int readSize() {
        long v = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            v |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 35);
        return (int) v;
    }

    public int getCount() {
        return readSize();
    }

    public byte[] readBytes() {
        byte[] out = new byte[readSize()];
        buffer.get(out);
        return out;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public String readShortString() {
        return readString();
    }

    /** Skips one sized field. */
    public void skipLength() {
        int length = readSize();
        buffer.position(buffer.position() + length);
    }

    /** Reads a property as Packet.put(LoginPacket) wrote it into the given one. */
    public void unpack(LoginPacket property) {
        int count = readSize();
        for (int i = 0; i < count; i++) {
            int key = readSize();
            property.put(key, readString());
        }
    }

    public void readInto(LoginPacket property) {
        unpack(property);
    }

    public byte readFlag() {
        return readByte();
    }

    /** The flag byte in front of an optional part. */
    public byte getFlags() {
        return readByte();
    }

    public long getTimestamp() {
        return readLong();
    }

    /** Reads a packet header into header. */
    public void read(com.netease.nimlib.push.packet.Packet header) {
        header.readFrom(this);
    }

    public int available() {
        return buffer.remaining();
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /** The unread rest, without moving this reader. */
    public ByteBuffer remainingBuffer() {
        return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
