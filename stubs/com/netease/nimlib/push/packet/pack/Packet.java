/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.property.LoginPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Writes a packet body: little-endian numbers, sized texts and properties. PacketBody reads it back. */
public class Packet {
    private ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + more)).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public Packet put(byte value) {
        ensure(1);
        buffer.put(value);
        return this;
    }

    public Packet put(boolean value) {
        return put((byte) (value ? 1 : 0));
    }

    public Packet put(short value) {
        ensure(2);
        buffer.putShort(value);
        return this;
    }

    public Packet put(int value) {
        ensure(4);
        buffer.putInt(value);
        return this;
    }

    public Packet put(long value) {
        ensure(8);
        buffer.putLong(value);
        return this;
    }

    public Packet putInt(int value) {
        return put(value);
    }

    public Packet putLong(long value) {
        return put(value);
    }

    /** A count or length: seven bits a byte, the high bit set while more bytes follow. */
    public Packet putSize(int size) {
        long v = size & 0xFFFFFFFFL;
        do {
            byte b = (byte) (v & 0x7F);
            v >>>= 7;
            put((byte) (v != 0 ? b | 0x80 : b));
        } while (v != 0);
        return this;
    }

    public Packet setCount(int count) {
        return putSize(count);
    }

    public Packet putBytes(byte[] bytes) {
        int length = bytes == null ? 0 : bytes.length;
        putSize(length);
        if (length > 0) {
            ensure(length);
            buffer.put(bytes);
        }
        return this;
    }

    public Packet put(byte[] bytes) {
        return putBytes(bytes);
    }

    /** UTF-8 text with its length in front; null is written as empty. */
    public Packet put(String value) {
        return putBytes(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
    }

    public Packet putString(String value) {
        return put(value);
    }

    public Packet putText(String value) {
        return put(value);
    }

    /** A property: its field count, then each number and text. */
    public Packet put(LoginPacket property) {
        Map<Integer, String> values = property == null ? java.util.Collections.<Integer, String>emptyMap() : property.getProperties();
        putSize(values.size());
        for (Map.Entry<Integer, String> e : values.entrySet()) {
            putSize(e.getKey());
            put(e.getValue());
        }
        return this;
    }

    /** The same as {@link #put(LoginPacket)}, for a property of any of the LoginPacket names. */
    public Packet pack(com.netease.nimlib.push.packet.property.LoginPacket property) {
        Map<Integer, String> values = property == null ? java.util.Collections.<Integer, String>emptyMap() : property.getProperties();
        putSize(values.size());
        for (Map.Entry<Integer, String> e : values.entrySet()) {
            putSize(e.getKey());
            put(e.getValue());
        }
        return this;
    }

    public Packet appendData(LoginPacket property) {
        return put(property);
    }

    public Packet putProperty(LoginPacket property) {
        return put(property);
    }

    public Packet putProperties(LoginPacket property) {
        return put(property);
    }

    public Packet putBuffer(ByteBuffer data) {
        if (data != null) {
            ByteBuffer copy = data.duplicate();
            ensure(copy.remaining());
            buffer.put(copy);
        }
        return this;
    }

    public Packet putHeader(PacketHeader header) {
        header.writeTo(this);
        return this;
    }

    public int size() {
        return buffer.position();
    }

    /** What was written so far, ready to read. */
    public ByteBuffer getBuffer() {
        ByteBuffer out = ByteBuffer.wrap(buffer.array(), 0, buffer.position()).slice();
        return out.order(ByteOrder.LITTLE_ENDIAN);
    }

    public ByteBuffer build() {
        return getBuffer();
    }

    public ByteBuffer getBody() {
        return getBuffer();
    }

    public byte[] toByteArray() {
        byte[] out = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, out, 0, out.length);
        return out;
    }
}
