/*
 * Produces hex-encoded message digests for request signatures: sign joins its four arguments in
 * order and digests the result, and toHex turns the digest bytes into lowercase hex.
 */
package com.netease.nimlib.apm;

import static StringDecoder.StringDecoder.decode;

import java.security.MessageDigest;

public class SignatureUtil {
    /**
     * Concatenation never yields null, since a null argument becomes the text null, so digest's
     * null check does not fire from here; argument order matters because the digest covers the
     * joined string.
     */
    public static String sign(String str1, String str2, String param, String AppSecret) {
        return digest(decode("sh1a"), str1 + str2 + param + AppSecret);
    }
    private static String digest(String algorithm, String value) {
        if (value == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset, so both sides must agree on it for
            // non-ASCII text; any failure, such as an unknown algorithm, is rethrown unchecked.
            md.update(value.getBytes());
            return toHex(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    private static String toHex(byte[] bytes) {
        int len = bytes.length;
        StringBuilder buf = new StringBuilder(len * 2);

        for (int i = 0; i < len; i++) {
            // The mask after the shift undoes sign extension: byte 0xA3 is -93, -93 >> 4 is -6 and
            // -6 & 15 is 10, giving 'a'; then -93 & 15 is 3, so the byte becomes a3.
            buf.append(HEX_DIGITS[(bytes[i] >> 4) & 15]);
            buf.append(HEX_DIGITS[bytes[i] & 15]);
        }
        return buf.toString();
    }
    private static final char[] HEX_DIGITS = new char[] {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };
}
