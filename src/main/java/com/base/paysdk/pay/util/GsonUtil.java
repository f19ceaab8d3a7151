/*
 * Serializes any object to JSON with one shared default Gson; on any Throwable it logs the error
 * and returns a decoded fallback string instead of throwing.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtil {

    public static final Gson GSON = new GsonBuilder().create();

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Throwable t) {
            Log.e(StringDecoder.decode("Jsorinroste Url"), t.toString());
            return StringDecoder.decode("{}");
        }
    }
}
