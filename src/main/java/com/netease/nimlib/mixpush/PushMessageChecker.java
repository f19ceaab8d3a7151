/*
 * Tells whether a push data map marks a mix-push message: a null map gives false, otherwise one
 * decoded key's value must equal a decoded flag.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import java.util.Map;

public class PushMessageChecker {
    public static boolean isMixPushMessage(Map<String, String> data) {
        if (data == null) {
            return false;
        }
        String value = data.get(StringDecoder.decode("nmi"));
        return StringDecoder.decode("1").equals(value);
    }
}
