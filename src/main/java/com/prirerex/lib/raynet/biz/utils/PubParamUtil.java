/*
 * Holds one shared Gson instance and a Type for Map<String, ?> that can be passed to Gson to read
 * JSON objects as maps.
 */
package com.prirerex.lib.raynet.biz.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.url.LenientNumberStrategy;

public final class PubParamUtil {
    public static final Gson GSON;
    public static final Type MAP_TYPE = new TypeToken<Map<String, ? extends Object>>() {
    }.getType();

    static {
        // The lenient strategy decides how JSON numbers read into Object-typed slots, such as map
        // values, become Java numbers.
        Gson create = new GsonBuilder().setObjectToNumberStrategy(new LenientNumberStrategy()).create();
        GSON = create;
    }
}
