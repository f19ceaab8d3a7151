/*
 * Wraps an org.json JSONObject using the same approach as the array wrapper. Keyed reads go
 * through getValue, which rewraps nested containers, and then through AppUtils converters that
 * take caller-supplied defaults. Each typed put funnels into putValue, which unwraps wrappers and
 * returns false instead of throwing. putAll and difference walk the argument's raw keys through a
 * temporary wrapper. copy makes an independent deep copy by serializing and reparsing. Most public
 * methods synchronize on this wrapper.
 */
package json;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonObjectWrapper implements JsonObjectView {
    public final JSONObject mJson;

    public JsonObjectWrapper(JSONObject json) {
        mJson = json;
    }

    /**
     * Any exception from parsing is swallowed. The flag then picks the result: parse("x", true)
     * gives an empty wrapper, and parse("x", false) gives null.
     */
    public static JsonObjectWrapper parse(String jsonString, boolean stopIfFailure) {
        try {
            final JSONObject res = new JSONObject(jsonString);
            return new JsonObjectWrapper(res);
        } catch (Exception ignore) {

        }

        if (stopIfFailure) {
            return new JsonObjectWrapper(new JSONObject());
        } else {
            return null;
        }
    }

    public static JsonObjectWrapper newEmpty() {
        return new JsonObjectWrapper(new JSONObject());
    }

    @Override
    public synchronized int length() {
        return mJson.length();
    }

    @Override
    public synchronized JSONObject toJSONObject() {
        return mJson;
    }

    // Wrapper types are unwrapped to their raw org.json values before storing.
    public boolean putValue(Object value, String key) {
        // In org.json, put rejects some input, such as a non-finite double, by throwing. Any
        // exception here is turned into a false return. Putting a null value removes the key
        // instead of storing null.
        try {
            if (value instanceof JsonObjectView)
                value = ((JsonObjectView) value).toJSONObject();
            else if (value instanceof JsonArrayView)
                value = ((JsonArrayView) value).getJsonArray();
                mJson.put(key, value);
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    public Object getValue(String key) {
        // opt returns null for an absent key. Nested containers come back in new wrappers that
        // share the stored instance.
        Object value = mJson.opt(key);
        if (value == null)
            return null;
        else if (value instanceof JSONObject)
            value = new JsonObjectWrapper((JSONObject) value);
        else if (value instanceof JSONArray)
            value = new JsonArrayWrapper((JSONArray) value);

        return value;
    }

    @Override
    public synchronized void putAll(JsonObjectView  mapJson) {
        // Values are wrapped by getValue and unwrapped again by putValue, so nested containers are
        // shared with mapJson, not copied. Null values are skipped, existing keys are overwritten,
        // and failed puts are ignored.
        final JSONObject json = mapJson.toJSONObject();
        final JsonObjectWrapper objectWrapper = new JsonObjectWrapper(json);
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = objectWrapper.getValue(key);
            if (value == null)
                continue;
            if (!this.putValue(value, key))
                ;
        }
    }

    @Override
    public synchronized JsonValue getElement(String key, boolean allowNull) {
        final Object value = this.getValue(key);
        // For an absent key, allowNull false gives null and allowNull true gives
        // JsonValue.of(null).
        if (value == null && !allowNull)
            return null;
        else
            return JsonValue.of(value);
    }

    @Override
    public synchronized JsonObjectView getObject(String key, boolean allowNull) {
        final Object map = this.getValue(key);
        JsonObjectView objectView = AppUtils.toJsonObject(map);
        // The empty substitute is not attached to this object, so anything written to it is not
        // stored here.
        if (objectView == null && allowNull)
            objectView = JsonObjectWrapper.newEmpty();
        return objectView;

    }

    @Override
    public synchronized JsonArrayView getArray(String key, boolean allowNull) {
        final Object array = this.getValue(key);
        return AppUtils.asJsonArray(array, allowNull);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        final Object value = this.getValue(key);
        final String string = AppUtils.stringValue(value);
        return string != null ? string : defaultValue;
    }

    @Override
    public synchronized Integer getInteger(String key, Integer defaultValue) {
        final Object integerValue = this.getValue(key);
        final Integer integer = AppUtils.asInteger(integerValue);
        return integer == null ? defaultValue : integer;
    }

    @Override
    public synchronized Double getDouble(Double defaultValue, String key) {
        final Object metric = this.getValue(key);

        return AppUtils.asDouble(metric, defaultValue);
    }

    @Override
    public synchronized Long getLong(String key, Long defaultValue) {
        final Object value = this.getValue(key);

        return AppUtils.asLong(value, defaultValue);
    }

    @Override
    public synchronized Boolean getBoolean(String key, Boolean defaultValue) {
        final Object masterNullState = this.getValue(key);

        return AppUtils.asBoolean(masterNullState, defaultValue);
    }

    @Override
    public synchronized boolean putString(String key, String string) {
        return this.putValue(string, key);
    }

    public synchronized boolean putInt(int value, String key) {
        return this.putValue(value, key);
    }

    public synchronized boolean putDouble(double metric, String key) {
        return this.putValue(metric, key);
    }

    public synchronized boolean putLong(long value, String key) {
        return this.putValue(value, key);
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        return this.putValue(value, key);
    }

    @Override
    public synchronized boolean putObject(JsonObjectView map2, String key) {
        return this.putValue(map2, key);
    }

    public synchronized boolean putArray(String key, JsonArrayView array2) {
        return this.putValue(array2, key);
    }

    @Override
    public synchronized boolean putElement(String key, JsonElement2 element) {
        // Only the element's inner value is stored, after the same unwrapping as any other put.
        return this.putValue(element.getValue(), key);
    }

    @Override
    public synchronized ArrayList keys() {
        // The keys are returned as a snapshot list, so later puts or removals do not change a list
        // that has already been returned.
        final ArrayList<String> keyList = new ArrayList<>();
        final Iterator<String> keys = mJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            keyList.add(key);
        }

        return keyList;
    }

    @Override
    public synchronized boolean has(String key) {
        return mJson.has(key);
    }

    @Override
    public synchronized JsonValue toElement() {
        return new JsonValue(this);
    }

    @Override
    public synchronized String toPrettyString() {
        try {
            final String strings = mJson.toString(2);
            final String replaced = strings.replace(StringDecoder.decode("\\/"), StringDecoder.decode("/"));
            return replaced;
        } catch (Exception ignore) {
        }
        return StringDecoder.decode("{}");
    }

    public synchronized boolean valueEquals(Object object, String key) {
        Object object2 = this.getValue(key);
        // Wraps the stored value with JsonValue.of when the probe is a JsonElement2, so that both
        // sides are compared as the same kind.
        object2 = object instanceof JsonElement2 ? JsonValue.of(object2) : object2;

        return AppUtils.valuesEqual(object, object2);
    }

    @Override
    public synchronized JsonObjectWrapper difference(JsonObjectView mapJson2) {
        // Only keys from mapJson2 whose non-null value is missing here or unequal are copied. For
        // this {a:1,b:2} and argument {a:1,b:3,c:4}, a is dropped when valuesEqual matches it, b
        // and c are copied, and keys found only in this never appear. Nested containers in the
        // result share instances with mapJson2.
        final JsonObjectWrapper diff = new JsonObjectWrapper(new JSONObject());
        final JSONObject json2 = mapJson2.toJSONObject();
        JsonObjectWrapper objectWrapper2 = new JsonObjectWrapper(json2);

        final Iterator<String> keys2 = json2.keys();
        while (keys2.hasNext()) {
            String key2 = keys2.next();
            Object object2 = objectWrapper2.getValue(key2);
            if (object2 == null)
                continue;

            if (this.valueEquals(object2, key2))
                ;
            else {
                diff.putValue(object2, key2);
            }
        }

        return diff;
    }

    @Override
    public synchronized boolean remove(String key) {
        // JSONObject.remove returns the previous value, so the result is false for an absent key.
        return mJson.remove(key) != null;
    }

    @Override
    public synchronized JsonObjectWrapper copy() {
        // Serializing and reparsing yields a deep copy that shares no nested containers with this
        // object.
        final String string = mJson.toString();

        return JsonObjectWrapper.parse(string, true);
    }

    @Override
    public synchronized String toString() {
        final String s = mJson.toString();
        return s == null ? StringDecoder.decode("{}") : s;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || other.getClass() != JsonObjectWrapper.class)
            return false;
        final JsonObjectWrapper other2 = (JsonObjectWrapper) other;
        // Equal lengths plus a match for every key of this means the two key sets are the same.
        if (this.length() != other2.length())
            return false;
        if (this.length() == 0)
            return true;

        final Iterator<String> keys = this.keys().iterator();
        while (keys.hasNext()) {
            final String nextKey = keys.next();
            final Object value = this.getValue(nextKey);
            // A null value for a listed key makes the objects unequal.
            if (value == null)
                return false;
            if (!other2.valueEquals(value, nextKey))
                return false;
        }

        return true;
    }

    @Override
    public synchronized int hashCode() {
        // The hash is built from the compact serialization, which follows the current contents and
        // the order in which keys are serialized.
        return toString().hashCode();
    }
}
