package json;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A JSON array as a list of plain values (String, Number, Boolean, JsonObject, JsonArray or null).
 */
public class JsonArray extends ArrayList<Object> {

    public JsonArray() {
        super();
    }

    /** The array as JSON text. */
    public String toJson() {
        return toJSONArray().toString();
    }

    JSONArray toJSONArray() {
        JSONArray array = new JSONArray();
        for (Object item : this) {
            array.put(JsonParser.toOrgJson(item));
        }
        return array;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
