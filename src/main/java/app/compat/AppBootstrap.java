package app.compat;

import StringDecoder.StringDecoder;

import android.util.ArrayMap;

/**
 * String-building helpers; they share no state. The library callbacks it also held are in
 * AppBootstrapInternals (out of the build).
 */
public final class AppBootstrap {

    /**
     * Returns the whole builder content, including anything it held before, not only the decoded
     * part.
     */
    public static String appendDecoded(String str, StringBuilder sb) {
        sb.append(StringDecoder.decode(str));
        return sb.toString();
    }

    /** Registers {@code str} under code {@code s} and returns the name of {@code cls}. */
    public static String putTypeCode(short s, ArrayMap arrayMap, String str, Class cls) {
        // The returned name is what TypeRegistry passes as str to the next call, which chains the
        // registrations.
        arrayMap.put(str, Short.valueOf(s));
        return cls.getName();
    }

    public static void appendLong(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(StringDecoder.decode(str));
    }

    public static void appendLongField(StringBuilder sb, long j, String str) {
        appendLong(sb, j, str);
    }

    /**
     * Parts are appended in argument order. Only the two encoded parts are decoded; the number and
     * the suffix go in as given.
     */
    public static String buildDecodedMessage(String firstEncoded, StringBuilder sb,
                                             int number, String secondEncoded,
                                             String suffix) {
        sb.append(StringDecoder.decode(firstEncoded));
        sb.append(number);
        sb.append(StringDecoder.decode(secondEncoded));
        sb.append(suffix);
        return sb.toString();
    }
}
