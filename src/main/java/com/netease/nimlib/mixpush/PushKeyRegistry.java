/*
 * Holds one static set of payload keys, filled once at class load with a single decoded key.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import java.util.HashSet;

public class PushKeyRegistry {

    private static final HashSet<String> keys = new HashSet<>();

    static {
        keys.add(StringDecoder.decode("nmi"));
    }

    public static HashSet<String> getKeys() {
        return keys;
    }
}
