/*
 * Static helpers that each perform one side effect (adding a parameter to an EventBuilder, putting
 * into a map, appending to a list) and then return a value the caller continues with, often a
 * decoded string or a running sum.
 */
package app.call5;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListHelper {

    /**
     * Counts from the end starting at 1: with five items, offset 1 gives index 4 and offset 2
     * gives index 3; offset 0 or more than the size throws IndexOutOfBoundsException.
     */
    public static <T> T getFromEnd(List<T> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String reportAndGet(int value, EventBuilder eventBuilder, String key, String encoded) {
        eventBuilder.putParam(key, String.valueOf(value));
        return StringDecoder.decode(encoded);
    }

    /**
     * The map gets the value boxed as an Integer; the returned sum + delta does not depend on the
     * map, e.g. sum 4, delta 1 gives 5.
     */
    public static int putAndSum(int value, HashMap map, String key, int sum, int delta) {
        map.put(key, value);
        return sum + delta;
    }

    public static String reportKey(String encodedKey, EventBuilder eventBuilder, String value, String encodedResult) {
        eventBuilder.putParam(StringDecoder.decode(encodedKey), value);
        return StringDecoder.decode(encodedResult);
    }

    public static void rejectNull(Object obj) {
        throw null;
    }

    /**
     * The builder is not cleared, so the list entry holds everything appended so far plus the
     * flag.
     */
    public static String appendFlagAndGet(StringBuilder sb, boolean flag, ArrayList list, String encoded) {
        sb.append(flag);
        list.add(sb.toString());
        return StringDecoder.decode(encoded);
    }
}
