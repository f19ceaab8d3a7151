package app.bytes;

import android.text.TextUtils;

import app.io.ReaderOptions;

public final class LittleEndianWriter extends ReaderOptions {
    public LittleEndianWriter() {
        super(1);
    }

    /**
     * Low byte first, the inverse of LittleEndianReader.readInt32; masking makes the
     * sign-extending shift harmless.
     */
    public final void writeInt32(int value) {
        // bits 0..7 (byte 0)
        int v = value;
        writeByte((byte) (v & 0xFF));

        // bits 8..15 (byte 1)
        v = value >> 8;
        writeByte((byte) (v & 0xFF));

        // bits 16..23 (byte 2)
        v = value >> 16;
        writeByte((byte) (v & 0xFF));

        // bits 24..31 (byte 3)
        v = value >> 24;
        writeByte((byte) (v & 0xFF));
    }

    /**
     * Bits above 23 are dropped, so 0x01020304 writes 04 03 02.
     */
    public final void writeInt24(int value) {
        // byte 0: bits 0..7
        writeByte((byte) (value & 0xFF));
        // byte 1: bits 8..15
        writeByte((byte) ((value >> 8) & 0xFF));
        // byte 2: bits 16..23
        writeByte((byte) ((value >> 16) & 0xFF));
    }

    public final void writeFourCC(String tag) {
        if (TextUtils.isEmpty(tag) || tag.length() != 4) {
            // not a four-character code: skip its four bytes
            skip(4);
            return;
        }

        // only the low byte of each char is written
        writeByte((byte) (tag.charAt(0) & 0xFF));
        writeByte((byte) (tag.charAt(1) & 0xFF));
        writeByte((byte) (tag.charAt(2) & 0xFF));
        writeByte((byte) (tag.charAt(3) & 0xFF));
    }
}
