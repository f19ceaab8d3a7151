package com.netease.nimlib.util;

/**
 * Hex text of raw bytes for the SDK's packet trace logs: two lower-case digits per byte, no
 * separators.
 */
public final class HexUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? "" : toHex(bytes, 0, bytes.length);
    }

    /** The same hex text as {@link #toHex(byte[])} (the digest helpers' name for it). */
    public static String toHexString(byte[] bytes) {
        return toHex(bytes);
    }

    /** The hex text of length bytes from offset; a null array gives the empty string. */
    public static String toHex(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return "";
        }
        int end = Math.min(bytes.length, offset + Math.max(length, 0));
        StringBuilder sb = new StringBuilder(Math.max(end - offset, 0) * 2);
        for (int i = Math.max(offset, 0); i < end; i++) {
            sb.append(DIGITS[(bytes[i] >> 4) & 0xf]).append(DIGITS[bytes[i] & 0xf]);
        }
        return sb.toString();
    }
}
