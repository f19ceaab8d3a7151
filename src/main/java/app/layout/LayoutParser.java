/*
 * Builds regions from a JSON layout object. It reads an integer revision, then turns each object
 * in an array into a Region2 with a name, an order, bounds and padding rectangles built from four
 * integers each, and a type. Finally it sorts the regions by ascending order. Any missing key or
 * wrongly typed value throws JSONException, which aborts the whole constructor.
 */
package app.layout;

import app.player.Rect2;

import java.util.Collections;

import StringDecoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutParser {
    public final int revision;
    public final ArrayList<Region2> regions = new ArrayList<>();

    public LayoutParser(JSONObject data) throws JSONException {
        this.revision = data.getInt(StringDecoder.decode("i"));
        JSONArray jsonArray = data.getJSONArray(StringDecoder.decode("ojb"));
        // A null array is treated as empty, leaving regions empty with no exception.
        int length = jsonArray != null ? jsonArray.length() : 0;
        int index = 0;
        while (index < length) {
            JSONObject obj;
            // A null element is skipped, so the regions list can be shorter than the array.
            if (jsonArray != null && (obj = jsonArray.getJSONObject(index)) != null) {
                Region2 ShaderRegion;
                (ShaderRegion = new Region2()).name = StringDecoder.decode("");
                ShaderRegion.name = obj.getString(StringDecoder.decode("sIcdr"));
                ShaderRegion.order = obj.getInt(StringDecoder.decode("z"));
                JSONArray aArray = obj.getJSONArray(StringDecoder.decode("fmaer"));
                // Each rectangle array needs at least four integers; a shorter array makes getInt
                // throw JSONException.
                ShaderRegion.bounds = new Rect2(aArray.getInt(0), aArray.getInt(1), aArray.getInt(2),
                        aArray.getInt(3));
                aArray = obj.getJSONArray(StringDecoder.decode("mrmFea"));
                ShaderRegion.padding = new Rect2(aArray.getInt(0), aArray.getInt(1), aArray.getInt(2), aArray.getInt(3));
                ShaderRegion.type = obj.getInt(StringDecoder.decode("mt"));
                this.regions.add(ShaderRegion);
                index++;
                continue;
            }
            index++;
        }
        ArrayList<Region2> list;
        // Sorting matters only with two or more regions. Collections.sort is stable, so regions
        // with equal order keep their array order.
        if ((list = this.regions).size() > 1) {
            Collections.sort(list, new RegionComparator<Region2>());
        }
    }
}
