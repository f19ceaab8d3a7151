/*
 * Converts IPv4 and IPv6 literals to raw address bytes, 4 and 16 of them, for
 * InetAddress.getByAddress, with no name lookup. Malformed input throws IllegalArgumentException,
 * or NumberFormatException from a group that does not parse as a number.
 */
package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

public class IpAddressUtil {
    /**
     * Removes every square bracket anywhere in the string, not only at its ends.
     */
    public static String stripBrackets(String address) {
        return address.replace(StringDecoder.decode("["), StringDecoder.decode("")).replace(StringDecoder.decode("]"), StringDecoder.decode(""));
    }

    public static byte[] parseIpv4(String address) {
        String[] arr = address.split(StringDecoder.decode("\\."));
        if (arr.length != 4) {
            throw new IllegalArgumentException(StringDecoder.decode("IIridld s Pavd4sevna"));
        } else {
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; ++i) {
                int x = Integer.parseInt(arr[i]);
                if (x < 0 || x > 255) {
                    throw new IllegalArgumentException(StringDecoder.decode("Io dl aair vvInPddtcssie 4ten"));
                }
                bytes[i] = (byte) x;
            }
            return bytes;
        }
    }

    /**
     * Trace for "fe80::1": the split gives ["fe80", "", "1"]. Part 0 fills bytes 0 and 1 and index
     * becomes 2; part 1 is the gap, one non-empty part follows, so index jumps to 16 - 2 = 14;
     * part 2 fills bytes 14 and 15. Every byte not written stays zero.
     */
    public static byte[] parseIpv6(String address) {
        String[] arr = stripBrackets(address).split(StringDecoder.decode(":"), -1);
        // Splitting on ':' must give 3 to 8 parts, or 9 when "::" opens or closes the address.
        // Trailing empty parts are kept.
        if (arr.length >= 3 && (arr.length <= 8 || arr.length == 9
                && (arr[0].isEmpty() && arr[1].isEmpty() || arr[7].isEmpty() && arr[8].isEmpty()))) {
            byte[] bytes = new byte[16];
            boolean emptySpecScaned = false;
            int index = 0;
            for (int p = 0; p < arr.length; p++) {
                String part = arr[p];
                if (part.isEmpty()) {
                    // A leading or trailing "::" leaves a second empty part beside the gap.
                    if ((p == 1 && arr[0].isEmpty()) || (p == arr.length - 1 && arr[p - 1].isEmpty())) {
                        continue;
                    }
                    if (emptySpecScaned) {
                        throw new IllegalArgumentException(StringDecoder.decode("IIrl:ddt'v:  s'6uasnevmPeida lilp :"));
                    }
                    // 省略的零分组之后，跳到剩余分组所在的位置
                    int rest = 0;
                    for (int r = p + 1; r < arr.length; r++) {
                        if (!arr[r].isEmpty()) {
                            rest++;
                        }
                    }
                    // Each remaining group takes two bytes, so the skipped bytes between index and
                    // the new index stay zero.
                    index = 16 - rest * 2;
                    emptySpecScaned = true;
                } else {
                    // Each group is read as hexadecimal and written as two bytes, the high byte
                    // first.
                    int x = Integer.parseInt(part, 16);
                    int i = index + 1;
                    bytes[index] = (byte) (x >> 8);
                    index = i + 1;
                    bytes[i] = (byte) x;
                }
            }
            return bytes;
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("IIridld s Pavd6sevna"));
        }
    }
}
