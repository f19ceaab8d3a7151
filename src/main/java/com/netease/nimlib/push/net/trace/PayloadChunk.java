package com.netease.nimlib.push.net.trace;

/**
 * One received chunk the packet tracer keeps: a copy of the first length bytes of the buffer, so
 * later reads into the same buffer don't change it.
 */
public final class PayloadChunk {
    private final byte[] data;

    private final int length;

    public PayloadChunk(byte[] data, int length) {
        this.length = Math.max(0, Math.min(length, data.length));
        this.data = java.util.Arrays.copyOf(data, this.length);
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }
}
