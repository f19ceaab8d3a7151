/*
 * Maps a few HTTP status codes to message strings, with defaultMessage as the generic text that
 * code 500 also uses.
 */
package com.netease.nimlib.report.status;

import StringDecoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class HttpStatus {

    /**
     * Public and not final, so it can be reassigned, but the 500 entry keeps the value stored
     * during class initialization.
     */
    public static String defaultMessage = StringDecoder.decode("ueonorrn nkrw");

    /**
     * Filled by an instance initializer in an anonymous HashMap subclass; get returns null for any
     * code not listed.
     */
    public static Map<Integer, String> statusMessages = new HashMap<Integer, String>() {
        {
            put(302, StringDecoder.decode("iu wimsdodrssaerelnp oaanvr "));
            put(403, StringDecoder.decode("podnresmeiesd ini"));
            put(404, StringDecoder.decode("nto ixtse"));
            put(414, StringDecoder.decode("prrrtaroaee mre"));
            put(415, StringDecoder.decode("coo eoeitnrnnrcr"));
            put(500, defaultMessage);
        }
    };
}
