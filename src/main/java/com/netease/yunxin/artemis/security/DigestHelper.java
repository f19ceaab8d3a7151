/*
 * Turns bytes into a lowercase hexadecimal MessageDigest string, with each algorithm name supplied
 * as a decoded string. digestJoined first joins three strings through MiscUtils.concat3 and hashes
 * the result; digestBytes hashes raw bytes. Both go through the shared private digest method.
 */
package com.netease.yunxin.artemis.security;

import app.livecall.MiscUtils;

import StringDecoder.StringDecoder;

import java.security.MessageDigest;

/**
 * Hex digest helpers.
 */
public final class DigestHelper {

    private static final char[] HEX_DIGITS = {
        '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    };

    /**
     * Joins three strings and returns the hex digest of the result, or null if joining yields null.
     */
    public static String digestJoined(String s1, String s2, String s3) {
        String algorithm = StringDecoder.decode("sh1a");
        String joined = MiscUtils.concat3(s1, s2, s3);
        if (joined == null) {
            return null;
        }
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        return digest(algorithm, joined.getBytes());
    }

    /**
     * Returns the hex digest of the given bytes.
     */
    public static String digestBytes(byte[] data) {
        return digest(StringDecoder.decode("m5d"), data);
    }

    private static String digest(String algorithm, byte[] data) {
        // Null data yields null instead of an exception.
        if (data == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            byte[] hash = md.digest();
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (int i = 0, n = hash.length; i < n; i++) {
                // Each byte becomes two hex characters, high nibble first. The mask after the
                // shift handles negative bytes: for -1, (-1 >> 4) & 0xf = 15 and -1 & 0xf = 15,
                // giving "ff".
                int b = hash[i];
                sb.append(HEX_DIGITS[(b >> 4) & 0xf]);
                sb.append(HEX_DIGITS[b & 0xf]);
            }
            return sb.toString();
        } catch (Throwable t) {
            // An unknown algorithm or any other failure is rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(t);
        }
    }
}
