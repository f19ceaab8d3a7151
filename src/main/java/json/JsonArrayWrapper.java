/*
 * Wraps an org.json JSONArray and converts values at the boundary. Writes unwrap JsonObjectView
 * and JsonArrayView arguments to their raw org.json containers, and reads through getValue rewrap
 * nested JSONObject and JSONArray values in new wrappers. Typed getters all read through getValue
 * and then pass the result to an AppUtils conversion helper. Most public methods lock the wrapper,
 * but the backing array is also reachable through the public field and getJsonArray, and changes
 * made that way skip that lock. Equality compares elements through the other array's isEqualAt,
 * and the hash comes from the compact serialization.
 */
package json;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayWrapper implements JsonArrayView {

    /**
     * The constructor stores the caller's array by reference, so the caller, this wrapper and
     * anyone using getJsonArray all share one array.
     */
    public final JSONArray mJson;

    public JsonArrayWrapper(JSONArray json) {
        mJson = json;
    }

    public static JsonArrayWrapper newEmpty() {
        return new JsonArrayWrapper(new JSONArray());
    }

    @Override
    public synchronized JSONArray getJsonArray() {
        return mJson;
    }

    @Override
    public synchronized int length() {
        return mJson.length();
    }

    // Wrapper types are unwrapped to their raw org.json values before storing.
    public boolean addValue(Object value) {
        if (value instanceof JsonObjectView)
            value = ((JsonObjectView) value).toJSONObject();
        else if (value instanceof JsonArrayView)
            value = ((JsonArrayView) value).getJsonArray();
        mJson.put(value);
        return true;
    }

    /**
     * opt returns null for an index outside the array, so index 5 on a three-element array gives
     * null. Each call builds a new wrapper around a nested container, so two calls return
     * different wrapper objects over the same JSONArray.
     */
    public Object getValue(int index) {
        Object value = mJson.opt(index);
        if (value == null)
            return null;
        else if (value instanceof JSONObject)
            value = new JsonObjectWrapper((JSONObject) value);
        else if (value instanceof JSONArray)
            value = new JsonArrayWrapper((JSONArray) value);

        return value;
    }

    @Override
    public synchronized JsonObjectView getJsonObject(int i) {
        final Object object = this.getValue(i);
        return AppUtils.toJsonObject(object);
    }

    @Override
    public synchronized Integer getInt(int i) {
        final Object integerValue = this.getValue(i);
        Integer integer = AppUtils.asInteger(integerValue);
        return integer == null ? null : integer;
    }

    @Override
    public synchronized Double getDouble(int i) {
        final Object metric = this.getValue(i);
        return AppUtils.asDouble(metric, null);
    }

    @Override
    public synchronized String getString(int i) {
        final Object object = this.getValue(i);
        final String string = AppUtils.stringValue(object);

        return string == null ? null : string;
    }

    @Override
    public synchronized String toPrettyString() {
        try {
            // toString(2) indents by two spaces. If it throws, the catch below swallows the error
            // and the decoded fallback is returned.
            final String strings = mJson.toString(2);
            final String replaced = strings.replace(StringDecoder.decode("\\/"), StringDecoder.decode("/"));
            return replaced;
        } catch (Exception ignore) {

        }

        return StringDecoder.decode("[]");
    }

    public synchronized boolean addObject(JsonObjectView map) {
        return this.addValue(map);
    }

    public synchronized boolean addString(String string) {
        return this.addValue(string);
    }

    @Override
    public synchronized String toString() {
        final String s = mJson.toString();
        return s == null ? StringDecoder.decode("[]") : s;
    }

    public synchronized boolean isEqualAt(int index, Object object) {
        Object value = this.getValue(index);
        // When the probe is a JsonElement2, the stored value is wrapped with JsonValue.of so that
        // both sides reach valuesEqual as the same kind of object.
        value = object instanceof JsonElement2 ? JsonValue.of(value) : value;

        return AppUtils.valuesEqual(object, value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // The exact class check means that other JsonArrayView implementations are never equal to
        // this wrapper.
        if (other == null || other.getClass() != JsonArrayWrapper.class)
            return false;
        final JsonArrayWrapper other2 = (JsonArrayWrapper) other;
        // Copy this array's elements under its own lock, so only one lock is held at a time.
        final Object[] values;
        // The snapshot is taken while only this lock is held. The other array's lock is taken
        // later, call by call.
        synchronized (this) {
            values = new Object[this.length()];
            for (int i = 0; i < values.length; i++)
                values[i] = this.getValue(i);
        }
        if (values.length != other2.length())
            return false;
        if (values.length == 0)
            return true;

        for (int i = 0; i < values.length; i++) {
            final Object value = values[i];
            // A null element in the snapshot makes the arrays unequal, whatever the other array
            // holds at that index.
            if (value == null)
                return false;
            if (!other2.isEqualAt(i, value))
                return false;
        }

        return true;
    }

    @Override
    public synchronized int hashCode() {
        // The hash is computed from the compact serialization, so it changes whenever the contents
        // change.
        return toString().hashCode();
    }
}
