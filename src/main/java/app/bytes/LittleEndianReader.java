/*
 * Reads little-endian integers and four-character tags from a wrapped Reader. Every read method
 * decodes through one four-byte scratch array per thread, so each value is fully assembled from
 * the array before the next read on that thread overwrites it.
 */
package app.bytes;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public final class LittleEndianReader extends com.github.penfeizhou.animation.io.FilterReader {

    public LittleEndianReader(Reader reader) {
        super(reader);
    }

    public static final java.lang.ThreadLocal<byte[]> BUFFER_CACHE = new java.lang.ThreadLocal<>();

    /**
     * Assembles three bytes low byte first into a non-negative value below 2^24, e.g. bytes 01 02
     * 03 give 0x030201.
     */
    public final int readInt24() throws IOException {
        final byte[] scratch = ensureBytes();
        read(scratch, 0, 3);         // reads 3 bytes
        final int b0 = scratch[0] & 0xFF;
        final int b1 = (scratch[1] & 0xFF) << 8;
        final int b2 = (scratch[2] & 0xFF) << 16;
        return b0 | b1 | b2;
    }

    /**
     * A null, empty or non-four-character tag returns false without reading anything; otherwise
     * four bytes are consumed even when they don't match.
     */
    public final boolean matchesFourCC(String expected) throws IOException {
        if (TextUtils.isEmpty(expected) || expected.length() != 4) {
            return false;
        }
        final int packed = readInt32();

        for (int i = 0; i < 4; i++) {
            final int shift = (i << 3);                   // * 8
            // Byte i of the packed value is the i-th byte read, e.g. bytes 0x41,0x42,0x43,0x44
            // pack to 0x44434241 and i=1 shifts by 8 and masks to 0x42; the mask also drops the
            // sign bits that >> copies in for i=3.
            final int b = (packed >> shift) & 0xFF;
            if (b != expected.charAt(i)) return false;
        }
        return true;
    }

    public final int readInt32() throws IOException {
        final byte[] scratch = ensureBytes();
        read(scratch, 0, 4);         // reads 4 bytes
        final int b0 = scratch[0] & 0xFF;
        final int b1 = (scratch[1] & 0xFF) << 8;
        final int b2 = (scratch[2] & 0xFF) << 16;
        final int b3 = (scratch[3] & 0xFF) << 24; // < 0 when MSB set
        return b0 | b1 | b2 | b3;
    }

    public final int readInt32LittleEndian() throws IOException {
        final byte[] scratch = ensureBytes();
        read(scratch, 0, 4);
        final int b0 = scratch[0] & 0xFF;
        final int b1 = (scratch[1] & 0xFF) << 8;
        final int b2 = (scratch[2] & 0xFF) << 16;
        final int b3 = (scratch[3] & 0xFF) << 24;
        return b0 | b1 | b2 | b3;
    }

    /**
     * Creates the array lazily on a thread's first read and keeps it in BUFFER_CACHE for reuse.
     */
    public static byte[] ensureBytes() {
        byte[] scratch = BUFFER_CACHE.get();
        if (scratch == null) {
            scratch = new byte[4];
            BUFFER_CACHE.set(scratch);
        }
        return scratch;
    }
}
