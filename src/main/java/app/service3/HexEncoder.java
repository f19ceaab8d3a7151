/*
 * Encodes each byte as two characters, high nibble first, taken from a 16-character table decoded
 * at class load.
 */
package app.service3;

import StringDecoder.StringDecoder;

import okhttp3.internal.Util;

public final class HexEncoder {
    public static final char[] HEX_DIGITS;

    public static final String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int length = bytes.length;

        for (int i = 0; i < length; ++i) {
            // Masking removes sign extension: byte -1 becomes 255 and gives HEX_DIGITS[15] twice.
            int value = Util.and(bytes[i], 255);
            int index = i * 2;
            char[] digits = HEX_DIGITS;
            chars[index] = digits[value >>> 4];
            chars[index + 1] = digits[value & 15];
        }

        return new String(chars);
    }

    static {
        HEX_DIGITS = StringDecoder.decode("081a4eb769d32c5f").toCharArray();
    }
}
