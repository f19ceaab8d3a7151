package json;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object as an ordered map of keys to plain values (String, Number, Boolean, JsonObject,
 * JsonArray or null). The typed getters convert what they find and give null/0/false for a missing
 * key; toJson writes it back as JSON text.
 */
public class JsonObject extends LinkedHashMap<String, Object> {

    public JsonObject() {
        super();
    }

    public JsonObject(Map<String, ?> map) {
        super();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                super.put(entry.getKey(), JsonParser.toPlain(entry.getValue()));
            }
        }
    }

    /** Stores value under key and returns this object, for chaining. */
    public JsonObject putValue(Object value, String key) {
        put(key, value);
        return this;
    }

    /** The value as text, or null when the key is missing or null. */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** The value as text, or "" when the key is missing or null. */
    public String getStringValue(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    /** The value as an Integer, or null when the key is missing, null or not a number. */
    public Integer getInteger(String key) {
        Number number = toNumber(get(key));
        return number == null ? null : number.intValue();
    }

    /** The value as an int, 0 when the key is missing, null or not a number. */
    public int getInt(String key) {
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    public int getIntValue(String key) {
        return getInt(key);
    }

    /** The value as a long, 0 when the key is missing, null or not a number. */
    public long getLong(String key) {
        Number number = toNumber(get(key));
        return number == null ? 0L : number.longValue();
    }

    public long getLongValue(String key) {
        return getLong(key);
    }

    /** True for a true value, "true", or a non-zero number; false otherwise. */
    public boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null && "true".equalsIgnoreCase(value.toString().trim());
    }

    /** {@link #getString} under the name the call record reads its payload by. */
    public String readString(String key) {
        return getString(key);
    }

    /** {@link #getInt} under the name the call record reads its payload by. */
    public int readInt(String key) {
        return getInt(key);
    }

    /** {@link #getInteger} under the name the call record reads its payload by. */
    public Integer readInteger(String key) {
        return getInteger(key);
    }

    /** {@link #getBoolean} under the name the call record reads its payload by. */
    public boolean readBoolean(String key) {
        return getBoolean(key);
    }

    /** A nested object; JSON text is parsed. Null when missing; throws when the value is no object. */
    public JsonObject getJsonObject(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        if (value instanceof Map) {
            return new JsonObject((Map<String, ?>) value);
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return text.isEmpty() ? null : JsonParser.parse(text);
        }
        throw new IllegalStateException("not a JSON object: " + key);
    }

    /** A nested array; JSON text is parsed. Null when missing; throws when the value is no array. */
    public JsonArray getJsonArray(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(JsonParser.toPlain(item));
            }
            return array;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return text.isEmpty() ? null : JsonParser.parseArray(text);
        }
        throw new IllegalStateException("not a JSON array: " + key);
    }

    /** The nested object under key (as getJsonObject), the way the attachments' fields read it. */
    public JsonObject getByKey(String key) {
        return getJsonObject(key);
    }

    /**
     * The value under key as type: text, a boxed number or boolean (through the typed getters),
     * a nested object or array; null when the key is missing or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getByType(Class<T> type, String key) {
        if (get(key) == null) {
            return null;
        }
        if (type == String.class) {
            return (T) getString(key);
        }
        if (type == Integer.class || type == int.class) {
            return (T) getInteger(key);
        }
        if (type == Long.class || type == long.class) {
            return (T) Long.valueOf(getLong(key));
        }
        if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.valueOf(getBoolean(key));
        }
        if (type == JsonObject.class) {
            return (T) getJsonObject(key);
        }
        if (type == JsonArray.class) {
            return (T) getJsonArray(key);
        }
        return type.cast(get(key));
    }

    /** The object as JSON text. */
    public String toJson() {
        return toJSONObject().toString();
    }

    JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : entrySet()) {
                json.put(entry.getKey(), JsonParser.toOrgJson(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson();
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    return Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }
}
