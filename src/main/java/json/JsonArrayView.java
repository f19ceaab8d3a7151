/*
 * Declares index-based typed getters over a JSON array, plus access to the underlying org.json
 * array and its indented text.
 */
package json;

import org.json.JSONArray;

public interface JsonArrayView {

    public JsonObjectView getJsonObject(int i);


    public Integer getInt(int i);

    public Double getDouble(int i);

    public String getString(int i);

    public int length();


    JSONArray getJsonArray();

    public String toPrettyString();

}
