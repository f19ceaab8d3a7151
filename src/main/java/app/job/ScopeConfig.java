package app.job;

import json.JsonObjectView;
import json.JsonObjectWrapper;

/**
 * The threshold section's value of the tracker's init config: a JSON object the session hands on
 * as it is (TrackingState reads it back with toBundle()).
 */
public final class ScopeConfig {
    private final JsonObjectWrapper data;

    public ScopeConfig(JsonObjectView data) {
        this.data = data != null ? data.copy() : JsonObjectWrapper.newEmpty();
    }

    /**
     * A copy of the object, so the session cannot change this config.
     */
    public JsonObjectWrapper toBundle() {
        return data.copy();
    }
}
