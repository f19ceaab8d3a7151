package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import java.nio.ByteBuffer;

/**
 * Absolute-index byte copies between audio buffers: positions and limits of the buffers are left
 * as they are, and every index is counted from the buffer's start.
 */
public final class ByteBufferHelper {
    private ByteBufferHelper() {
    }

    /** Copies count bytes from src at srcOffset to dst at dstOffset. */
    public static void copyBuffer(ByteBuffer src, int srcOffset, ByteBuffer dst, int dstOffset, int count) {
        if (count <= 0) {
            return;
        }
        if (src.hasArray() && dst.hasArray()) {
            System.arraycopy(src.array(), src.arrayOffset() + srcOffset, dst.array(), dst.arrayOffset() + dstOffset, count);
            return;
        }
        ByteBuffer from = src.duplicate();
        from.limit(srcOffset + count).position(srcOffset);
        ByteBuffer to = dst.duplicate();
        to.limit(dstOffset + count).position(dstOffset);
        to.put(from);
    }

    /** Moves count bytes inside one buffer from index from to index to; the ranges may overlap. */
    public static void moveBuffer(ByteBuffer buffer, int from, int to, int count) {
        if (count <= 0 || from == to) {
            return;
        }
        byte[] bytes = new byte[count];
        ByteBuffer read = buffer.duplicate();
        read.limit(from + count).position(from);
        read.get(bytes);
        ByteBuffer write = buffer.duplicate();
        write.limit(to + count).position(to);
        write.put(bytes);
    }

    /** Sets count bytes from offset to zero (silence for PCM). */
    public static void zeroBuffer(ByteBuffer buffer, int offset, int count) {
        for (int i = 0; i < count; i++) {
            buffer.put(offset + i, (byte) 0);
        }
    }
}
