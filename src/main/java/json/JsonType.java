package json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON type of a raw value: null (Java or JSON null), string, boolean, number (finite), object
 * (JSONObject or a JsonObjectView), array (JSONArray or a JsonArrayView); anything else is Invalid.
 */
public enum JsonType {
    Null,
    String,
    Boolean,
    Number,
    JsonObject,
    JsonArray,
    Invalid;

    public static JsonType of(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return Null;
        }
        if (value instanceof java.lang.String) {
            return String;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof java.lang.Number) {
            double d = ((java.lang.Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? Invalid : Number;
        }
        if (value instanceof JSONObject || value instanceof JsonObjectView) {
            return JsonObject;
        }
        if (value instanceof JSONArray || value instanceof JsonArrayView) {
            return JsonArray;
        }
        return Invalid;
    }

    public static JsonType typeOf(Object value) {
        return of(value);
    }
}
