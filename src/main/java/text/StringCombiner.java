package text;

import StringDecoder.StringDecoder;

/**
 * Joins text pieces: the first and last are coded literals, the middle one is already plain.
 */
public final class StringCombiner {
    private StringCombiner() {
    }

    public static String combine(String head, String middle, String tail) {
        return StringDecoder.decode(head) + middle + StringDecoder.decode(tail);
    }
}
