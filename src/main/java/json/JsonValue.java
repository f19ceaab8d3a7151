/*
 * Holds one JSON value, never Java null, and classifies it through JsonType.of on each query
 * rather than storing its type. The of factory normalizes input: it maps null and Null-typed
 * values to JSONObject.NULL and Invalid-typed values to a shared marker. Conversions to string,
 * object and array delegate to AppUtils with fallbacks. equals treats every Null value as equal
 * and every Invalid value as equal, and hashCode is consistent with that.
 */
package json;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class JsonValue implements JsonElement2 {

    /**
     * Never null: the constructor rejects null, so JSON null must be stored as nullValue.
     */
    public final Object mValue;

    /**
     * This is org.json's own null sentinel, so putting this value into a JSONObject stores a JSON
     * null.
     */
    public static final Object nullValue  = JSONObject.NULL;
    // Stands in for values whose type is not a valid JSON type.
    public static final Object invalidMarker = new Object();

    public JsonValue(Object value) {
        // Rejecting Java null lets every method use mValue without a null check; use of or ofNull
        // to get a JSON null.
        if (value == null) {
            throw new IllegalArgumentException(StringDecoder.decode("A bgnut nnar nemctlloue"));
        }
        mValue = value;
    }

    public static JsonValue of(Object value) {
        final JsonType type = JsonType.of(value);
        // null is checked alongside the Null type, so of(null) yields a JSON null instead of
        // reaching the throwing constructor.
        if (value == null || type == JsonType.Null) {
            return new JsonValue(nullValue);
        }
        if (type == JsonType.Invalid) {
            return new JsonValue(invalidMarker);
        }
        return new JsonValue(value);
    }

    public static JsonValue ofBoolean(boolean value) {
        return new JsonValue(value);
    }

    public static JsonValue ofNull() {
        return new JsonValue(nullValue);
    }

    public static JsonValue ofInt(int value) {
        return new JsonValue(value);
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public boolean isNull() {
        return JsonType.of(mValue) == JsonType.Null;
    }

    @Override
    public boolean isValid() {
        return JsonType.of(mValue) != JsonType.Invalid;
    }

    @Override
    public JsonType getType() {
        return JsonType.of(mValue);
    }


    @Override
    public String asString() {
        final String defaultValue = StringDecoder.decode("");

        final String jsonString = AppUtils.stringValue(mValue);
        // The fallback applies only when AppUtils.stringValue gives null.
        return jsonString == null ? defaultValue : jsonString;
    }

    @Override
    public JsonObjectView getObject() {
        JsonObjectView jsonObject = AppUtils.toJsonObject(mValue);
        // Never returns null: a value that is not an object yields a new, detached empty object.
        return jsonObject == null ? JsonObjectWrapper.newEmpty() : jsonObject;
    }

    @Override
    public JsonArrayView getArray() {
        return AppUtils.asJsonArray(mValue, true);
    }

    public String toString() {
        Object value;
        // Invalid values print a decoded placeholder instead of the marker object's default text.
        if (getType() == JsonType.Invalid) {
            value = StringDecoder.decode("invalid");
        } else {
            value = mValue;
        }
        return  value.toString();
    }

    @Override
    public int hashCode() {
        Object value = mValue;
        final JsonType type = JsonType.of(mValue);
        if (type == JsonType.Invalid) {
            value = StringDecoder.decode("invalid");
        }
        // Appending the type keeps apart values with the same text but different types, and it
        // gives every Invalid value the same hash, matching equals.
        return (value.toString() + type).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != JsonValue.class) {
            return false;
        }
        final JsonValue that = (JsonValue) other;
        Object value1 = this.mValue;
        {
            final JsonType type1 = JsonType.of(value1);
            Object value2 = that.mValue;
            {
                final JsonType type2 = JsonType.of(value2);
                // Types are compared first, so two Null values or two Invalid values are equal
                // whatever object they hold. Only values of other types reach
                // AppUtils.valuesEqual.
                if (type1 != type2) {
                    return false;
                }
                if ((type1 == JsonType.Invalid) || (type1 == JsonType.Null)) {
                    return true;
                }
            }
        }

        return AppUtils.valuesEqual(value1, that.mValue);
    }
}
