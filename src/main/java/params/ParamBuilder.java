package params;

import json.JsonObject;

/**
 * Collects key/value parameters into a JSON object, value first as the callers pass them.
 */
public final class ParamBuilder {
    private final JsonObject json = new JsonObject();

    public ParamBuilder put(Object value, String key) {
        json.putValue(value, key);
        return this;
    }

    public JsonObject build() {
        return json;
    }
}
