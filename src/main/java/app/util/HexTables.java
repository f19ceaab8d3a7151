/*
 * Static lookup tables built once when the class loads. hexChars lists sixteen character codes.
 * keyMap is keyed by those same sixteen codes, and each key maps to the result of the same decode
 * call. Nothing here changes them after loading, although the array's elements stay writable.
 */
package app.util;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

public final class HexTables {
    public static final char[] hexChars;
    public static final SparseArray<String> keyMap;
    static {
        // The keys put into keyMap below are the same sixteen values as this array, in the same
        // order.
        hexChars = new char[] { 97, 98, 99, 100, 101, 102, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 };
        // The capacity of 16 matches the number of entries added below, so the map does not need
        // to grow while it is filled.
        keyMap = new SparseArray<String>(16);
        keyMap.put(97, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(98, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(99, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(100, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(101, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(102, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(48, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(49, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(50, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(51, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(52, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(53, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(54, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(55, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(56, StringDecoder.decode("rUzde7iXAbO81afk"));
        keyMap.put(57, StringDecoder.decode("rUzde7iXAbO81afk"));
    }
}
