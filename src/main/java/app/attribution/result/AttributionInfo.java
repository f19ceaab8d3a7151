/*
 * Read-only view of an attribution outcome: two flags and its JSON form.
 */
package app.attribution.result;

import org.json.JSONObject;

public interface AttributionInfo {
    boolean isOrganic();

    boolean isRetargeted();

    JSONObject toJson();
}
