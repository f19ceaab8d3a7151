/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.connect;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits a dotted IPv4 text into its groups with the pattern it is made with. */
final class Ipv4Parser implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Pattern pattern;

    Ipv4Parser(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The pattern's groups when the whole text matches it; null for null or a text of another shape. */
    String[] parse(String value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(value);
        if (!matcher.matches()) {
            return null;
        }
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i + 1);
        }
        return groups;
    }
}
