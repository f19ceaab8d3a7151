/*
 * Converts between a string-to-string map and JSON text in both directions. mapToString writes
 * each entry as a JSON string property, and a null map gives an empty object.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import kotlin.Lazy;

import kotlin.collections.MapsKt;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import app.json2.JsonHelper;

public final class Converters {
    public static final int $stable = 0;

    public final String mapToString(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return JsonHelper.toJson2(jsonObject);
    }

    public final Map<String, String> stringToMap(String str) {
        // A null string gives a null map rather than an empty one.
        if (str == null) {
            return null;
        }
        Lazy lazyValue = JsonHelper.lazyValue;
        // Parsed with the shared Gson into a raw Map, so values keep Gson's untyped forms before
        // they are turned into strings.
        Map map = (Map) JsonHelper.Holder.gson.fromJson(str, (Type) Map.class);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Object obj : map.entrySet()) {
            // String.valueOf turns every value into text in Gson's parsed form; Gson reads untyped
            // numbers as doubles, so a JSON 5 becomes the string 5.0. A LinkedHashMap keeps the
            // parsed entry order.
            linkedHashMap.put(((Map.Entry) obj).getKey(), String.valueOf(((Map.Entry) obj).getValue()));
        }
        return linkedHashMap;
    }
}
