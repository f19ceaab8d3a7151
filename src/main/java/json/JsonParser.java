/*
 * Converts between org.json trees and this package's JsonObject and JsonArray. parse and
 * parseArray let org.json read the text, then copy the result recursively: nested objects and
 * arrays become JsonObject and JsonArray, and JSON null becomes Java null. toPlain turns Maps and
 * Collections into JsonObject and JsonArray. toOrgJson then hands org.json its own types, with
 * JSONObject.NULL for null.
 */
package json;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text into JsonObject / JsonArray (and back through their toJson).
 */
public final class JsonParser {

    private JsonParser() {
    }

    /** Parses an object; throws IllegalArgumentException when the text is not a JSON object. */
    public static JsonObject parse(String text) {
        try {
            return fromOrgJson(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a JSON object", e);
        }
    }

    /** Parses an array; throws IllegalArgumentException when the text is not a JSON array. */
    public static JsonArray parseArray(String text) {
        try {
            return fromOrgJson(new JSONArray(text));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a JSON array", e);
        }
    }

    static JsonObject fromOrgJson(JSONObject json) {
        JsonObject object = new JsonObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the raw stored value, and fromOrgValue recurses into it.
            object.put(key, fromOrgValue(json.opt(key)));
        }
        return object;
    }

    static JsonArray fromOrgJson(JSONArray json) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < json.length(); i++) {
            array.add(fromOrgValue(json.opt(i)));
        }
        return array;
    }

    private static Object fromOrgValue(Object value) {
        // A JSON null and an absent value both come back as Java null, so {"a":null} gives key a a
        // null value.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return fromOrgJson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return fromOrgJson((JSONArray) value);
        }
        // Strings, numbers and booleans pass through unchanged.
        return value;
    }

    /** Maps and collections become JsonObject / JsonArray; other values are kept. */
    static Object toPlain(Object value) {
        // Values that are already converted are returned as they are, not rebuilt.
        if (value instanceof JsonObject || value instanceof JsonArray) {
            return value;
        }
        if (value instanceof Map) {
            return new JsonObject((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                // Each item is converted in turn, so [[1,2]] gives a JsonArray that holds a
                // JsonArray.
                array.add(toPlain(item));
            }
            return array;
        }
        return value;
    }

    static Object toOrgJson(Object value) {
        Object plain = toPlain(value);
        // org.json's put with null removes the key, so JSONObject.NULL is used to keep the entry.
        if (plain == null) {
            return JSONObject.NULL;
        }
        if (plain instanceof JsonObject) {
            return ((JsonObject) plain).toJSONObject();
        }
        if (plain instanceof JsonArray) {
            return ((JsonArray) plain).toJSONArray();
        }
        return plain;
    }
}
