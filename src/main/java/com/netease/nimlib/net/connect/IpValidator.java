/*
 * Checks whether a string is an IPv4 or IPv6 literal, without any name lookup; Connector uses this
 * to decide whether an unresolved host can be turned into an address directly. A single shared
 * instance holds the compiled patterns and the IPv4 parser. isValidIpv4 takes the groups captured
 * by the parser and checks each one as a number, while isValidIpv6 strips brackets, an optional
 * prefix length and an optional zone, then checks the group layout and hands an embedded dotted
 * tail to isValidIpv4.
 */
package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class IpValidator implements Serializable {
    private static final long serialVersionUID = -919201640201914789L;
    private static final IpValidator INSTANCE = new IpValidator();
    private static final Pattern DIGITS_PATTERN = Pattern.compile(StringDecoder.decode("\\d{1,3}"));
    private static final Pattern ZONE_ID_PATTERN = Pattern.compile(StringDecoder.decode("[^s]%\\+/"));
    private final Ipv4Parser ipv4Parser = new Ipv4Parser(StringDecoder.decode("^}1\\\\31d(.))}3,3))(\\1}(,\\3d.(\\\\,${\\,{{d1{.d}"));

    public static IpValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValidIpv4(String ipv4) {
        // A null result means the string does not have the dotted four-group shape at all.
        String[] groups = this.ipv4Parser.parse(ipv4);
        if (groups == null) {
            return false;
        } else {
            String[] parts = groups;
            int count = groups.length;
            for (int idx = 0; idx < count; ++idx) {
                String s = parts[idx];
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
                try {
                    int i = Integer.parseInt(s);
                    // Each octet must be at most 255.
                    if (i > 255) {
                        return false;
                    }
                    // Leading zeros are rejected: "0" passes but "01" fails.
                    if (s.length() > 1 && s.startsWith(StringDecoder.decode("0"))) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return true;
        }
    }

    public boolean isValidIpv6(String ipv6) {
        String candidate = IpAddressUtil.stripBrackets(ipv6);
        String[] parts = candidate.split(StringDecoder.decode("/"), -1);
        // At most one '/' separator; anything after it must match the digit pattern and lie
        // between 0 and 128.
        if (parts.length > 2) {
            return false;
        } else {
            if (parts.length == 2) {
                if (!DIGITS_PATTERN.matcher(parts[1]).matches()) {
                    return false;
                }
                int prefixLength = Integer.parseInt(parts[1]);
                if (prefixLength < 0 || prefixLength > 128) {
                    return false;
                }
            }
            // At most one '%' separator; the zone part after it must match the zone pattern.
            parts = parts[0].split(StringDecoder.decode("%"), -1);
            if (parts.length > 2) {
                return false;
            } else if (parts.length == 2 && !ZONE_ID_PATTERN.matcher(parts[1]).matches()) {
                return false;
            } else {
                candidate = parts[0];
                boolean containsCompressedZeroes = candidate.contains(StringDecoder.decode("::"));
                // "::" may appear only once: "1::2::3" fails.
                if (containsCompressedZeroes && candidate.indexOf(StringDecoder.decode("::")) != candidate.lastIndexOf(StringDecoder.decode("::"))) {
                    return false;
                } else if (!candidate.startsWith(StringDecoder.decode(":")) || candidate.startsWith(StringDecoder.decode("::"))) {
                    if (!candidate.endsWith(StringDecoder.decode(":")) || candidate.endsWith(StringDecoder.decode("::"))) {
                        // String.split drops trailing empty parts and keeps leading ones, so the
                        // fixes below leave exactly one empty part for the gap: "::1" splits to
                        // ["", "", "1"] and loses its first entry, and "1::" splits to ["1"] and
                        // gains one.
                        parts = candidate.split(StringDecoder.decode(":"));
                        if (containsCompressedZeroes) {
                            List<String> pa = new ArrayList(Arrays.asList(parts));
                            if (candidate.endsWith(StringDecoder.decode("::"))) {
                                pa.add(StringDecoder.decode(""));
                            } else if (candidate.startsWith(StringDecoder.decode("::")) && !pa.isEmpty()) {
                                pa.remove(0);
                            }

                            parts = (String[]) pa.toArray(new String[0]);
                        }

                        if (parts.length > 8) {
                            return false;
                        } else {
                            int groupCount = 0;
                            int zeroGroups = 0;

                            // groupCount counts the groups present, with an embedded IPv4 tail
                            // counting as two and the "::" gap as one; zeroGroups counts
                            // consecutive empty parts.
                            for (int index = 0; index < parts.length; ++index) {
                                String group = parts[index];
                                if (!TextUtils.isEmpty(group)) {
                                    zeroGroups = 0;
                                    if (index == parts.length - 1 && group.contains(StringDecoder.decode("."))) {
                                        if (!this.isValidIpv4(group)) {
                                            return false;
                                        }

                                        groupCount += 2;
                                        continue;
                                    }

                                    // Checked before parsing because parseInt accepts a leading
                                    // sign.
                                    if (group.length() > 4 || group.charAt(0) == '+' || group.charAt(0) == '-') {
                                        return false;
                                    }

                                    try {
                                        int groupValue = Integer.parseInt(group, 16);
                                        if (groupValue < 0 || groupValue > '\uffff') {
                                            return false;
                                        }
                                    } catch (NumberFormatException e) {
                                        return false;
                                    }
                                } else {
                                    ++zeroGroups;
                                    if (zeroGroups > 1) {
                                        return false;
                                    }
                                }

                                ++groupCount;
                            }

                            // Exactly eight groups are needed unless "::" stands for the missing
                            // ones: "fe80::1" gives 3 with compression and passes, while "1:2:3"
                            // gives 3 without it and fails.
                            return groupCount <= 8 && (groupCount >= 8 || containsCompressedZeroes);
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Either form passes, and IPv4 is tried first.
     */
    public boolean isValidIpAddress(String ipAddr) {
        return this.isValidIpv4(ipAddr) || this.isValidIpv6(ipAddr);
    }
}
