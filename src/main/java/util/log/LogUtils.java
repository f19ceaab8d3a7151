/*
 * Static helpers that append decoded and raw pieces to a StringBuilder and return its full text.
 * Others add sizes to a protobuf varint length, add a formatted map entry to a list, or forward
 * packet logging.
 */
package util.log;

import StringDecoder.StringDecoder;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.push.packet.b.c_2;

import java.util.ArrayList;
import java.util.Map;

import okio.Path;

public final class LogUtils {

    /**
     * s and secondAppend are decoded, while firstAppend is appended as given. The return includes
     * anything already in sb.
     */
    public static String appendAndReturnString(String s, StringBuilder sb, String firstAppend, String secondAppend) {
        sb.append(StringDecoder.decode(s));
        sb.append(firstAppend);
        sb.append(StringDecoder.decode(secondAppend));
        return sb.toString();
    }

    /**
     * The Path is appended in its toString form.
     */
    public static String appendAndReturnString2(String firstAppend, StringBuilder sb, Path thirdAppend) {
        sb.append(StringDecoder.decode(firstAppend));
        sb.append(thirdAppend);
        return sb.toString();
    }

    /**
     * Varint byte count of t plus the other three values. For example, t = 300 takes 2 bytes, so
     * with e = 1, total = 10 and expect = 0 the result is 13.
     */
    public static int computeSizeWithoutTag(int t, int e, int total, int expect) {
        return CodedOutputStream.computeUInt32SizeNoTag(t) + e + total + expect;
    }

    public static String appendAndReturn(String firstAppend, StringBuilder sb, boolean bool1, String secondAppend, boolean bool2) {
        sb.append(StringDecoder.decode(firstAppend));
        sb.append(bool1);
        sb.append(StringDecoder.decode(secondAppend));
        sb.append(bool2);
        return sb.toString();
    }

    /**
     * Each entry is key followed directly by the map's toString text, with no separator.
     */
    public static void addMapToList(String key, Map map, ArrayList result) {
        result.add(new StringBuilder(key).append(map).toString());
    }

    /**
     * Passes the four arguments to b_2.a, then the decoded resourceId to b_2.J, in that order.
     */
    public static void logInfo(int first, int second, String user, c_2 packet, String resourceId) {
        b_2.a(first, second, user, packet);
        b_2.J(StringDecoder.decode(resourceId));
    }

    /**
     * The same log line as logInfo, for a packet property and its request's ids.
     */
    public static void logPacket(int first, int second, String user, com.netease.nimlib.push.packet.property.LoginPacket packet, String resourceId) {
        com.netease.nimlib.log.Logger.logPacket(first, second, user, packet);
        com.netease.nimlib.log.Logger.log(StringDecoder.decode(resourceId));
    }

    /**
     * Gives the same output as appendAndReturnString, argument for argument.
     */
    public static String appendStrings(String s, StringBuilder sb, String firstAppend, String secondAppend) {
        return appendAndReturnString(s, sb, firstAppend, secondAppend);
    }

    public static String appendFlags(String firstAppend, StringBuilder sb, boolean bool1, String secondAppend, boolean bool2) {
        return appendAndReturn(firstAppend, sb, bool1, secondAppend, bool2);
    }
}
