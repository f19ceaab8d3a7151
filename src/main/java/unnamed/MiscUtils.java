package unnamed;

import StringDecoder.StringDecoder;

import com.google.protobuf.CodedOutputStream;

import app.core4.Logger;

public final class MiscUtils {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static int computeProtoSize(int i, int i2, int i3, int i4) {
        // Varint size of i plus the three given sizes. i = 300 takes 2 bytes, so (300, 1, 2, 3)
        // gives 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static void appendAndLog(String str, StringBuilder sb, int i, String str2) {
        sb.append(StringDecoder.decode(str));
        sb.append(i);
        Logger.log(str2, sb.toString());
    }

    /** {@link #appendAndLog} under the name the RTC engine's join log calls it by. */
    public static void logInt(String str, StringBuilder sb, int i, String str2) {
        appendAndLog(str, sb, i, str2);
    }

    /** {@link #appendAndLog} under the name the live mic panel's seat log calls it by. */
    public static void logIntMessage(String str, StringBuilder sb, int i, String str2) {
        appendAndLog(str, sb, i, str2);
    }

    public static String appendObject(String str, StringBuilder sb, Object obj) {
        sb.append(StringDecoder.decode(str));
        sb.append(obj);
        return sb.toString();
    }

    public static void appendPair(String str, StringBuilder sb, String str2) {
        sb.append(StringDecoder.decode(str));
        sb.append(StringDecoder.decode(str2));
    }
}
