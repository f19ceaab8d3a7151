/* Stand-in for part of the NIM base UI library (its string helpers), which no registry serves: only the members the app calls. */
package com.netease.nim.base.common.util;

/** String helpers of the chat input. */
public final class StringUtil {
    private StringUtil() {
    }

    /** {@code text} without any whitespace; null stays null. */
    public static String removeBlanks(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The number of characters (code points) of {@code text}; 0 for null. */
    public static int counterChars(String text) {
        if (text == null) {
            return 0;
        }
        return text.codePointCount(0, text.length());
    }
}
