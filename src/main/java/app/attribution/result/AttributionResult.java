/*
 * Immutable AttributionInfo carrying attribution JSON and two flags; toJson converts the stored
 * data with JsonObjectView.toJSONObject.
 */
package app.attribution.result;

import json.JsonObjectView;
import json.JsonObjectWrapper;

import org.json.JSONObject;

public final class AttributionResult implements AttributionInfo {
    public final JsonObjectView data;
    public final boolean organic;
    public final boolean retargeted;

    public AttributionResult(JsonObjectView data, boolean organic, boolean retargeted) {
        this.data = data;
        this.organic = organic;
        this.retargeted = retargeted;
    }

    /**
     * Empty result used when attribution is bypassed or not sent: empty data and both flags false.
     */
    public AttributionResult() {
        this.data = JsonObjectWrapper.newEmpty();
        this.organic = false;
        this.retargeted = false;
    }

    @Override
    public boolean isOrganic() { return this.retargeted; }

    @Override
    public boolean isRetargeted() { return this.organic; }

    @Override
    public JSONObject toJson() {
        return this.data.toJSONObject();
    }
}
