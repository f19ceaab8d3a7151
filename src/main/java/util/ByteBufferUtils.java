package util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte-buffer helpers AppUtils' GIF transcoder reads: a shared scratch-array slot and the view of
 * a buffer's backing array (the array, the offset of its first byte, and its limit).
 */
public final class ByteBufferUtils {
    /** A scratch array kept between copies; empty until someone stores one. */
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    private ByteBufferUtils() {
    }

    /** A buffer's backing array with the offset and limit of its content. */
    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
