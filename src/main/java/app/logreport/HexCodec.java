package app.logreport;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

/**
 * Holds a digit table with the letters first, plus a map from the same sixteen characters to one
 * shared decoded string.
 */
public final class HexCodec {
    public static final char[] HEX_DIGITS = new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    public static final SparseArray<String> lookup = new SparseArray<>(16);

    static {
        String s = StringDecoder.decode("rUzde7iXAbO81afk");
        // Keys 97-102 and 48-57 are the char codes of 'a'-'f' and '0'-'9', the same characters as
        // HEX_DIGITS. Every key maps to the one string s.
        lookup.put(97, s);
        lookup.put(98, s);
        lookup.put(99, s);
        lookup.put(100, s);
        lookup.put(101, s);
        lookup.put(102, s);
        lookup.put(48, s);
        lookup.put(49, s);
        lookup.put(50, s);
        lookup.put(51, s);
        lookup.put(52, s);
        lookup.put(53, s);
        lookup.put(54, s);
        lookup.put(55, s);
        lookup.put(56, s);
        lookup.put(57, s);
    }
}
