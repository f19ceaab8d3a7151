/*
 * Declares key-based typed getters that take caller-supplied defaults or allowNull flags. It also
 * declares putters for strings, objects and elements, plus whole-object operations: merging,
 * difference, copying, key listing and removal. Several methods return the concrete
 * JsonObjectWrapper rather than the interface. Argument order varies: getDouble takes the default
 * before the key, and putObject takes the key last.
 */
package json;

import java.util.ArrayList;

import org.json.JSONObject;

public interface JsonObjectView {

    public boolean putObject(JsonObjectView map2, String key);


    public int length();


    public Long getLong(String key, Long defaultValue);

    public JsonValue getElement(String key, boolean allowNull);

    public String getString(String key, String defaultValue);

    public boolean putString(String key, String string);


    public Double getDouble(Double defaultValue, String key);

    public Integer getInteger(String key, Integer defaultValue);


    public JsonObjectView getObject(String key, boolean allowNull);

    public void putAll(JsonObjectView map);


    public JsonObjectWrapper difference(JsonObjectView objAttr);

    public ArrayList keys();

    public String toPrettyString();

    public Boolean getBoolean(String key, Boolean defaultValue);


    public JsonObjectWrapper copy();

    public boolean putElement(String key, JsonElement2 jsonElement);

    public boolean remove(String key);


    public JsonArrayView getArray(String key, boolean allowNull);

    public JSONObject toJSONObject();

    JsonValue toElement();

    boolean has(String key);

    @Override
    public String toString();
}
