package bridge.json;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

/**
 * The response bodies the bridge commands hand back to JS: a success (status 200) or a failure
 * carrying the dispatcher's code and message, built by ResponseBodies with its defaults for a null
 * message or null data.
 */
public final class ResponseBuilder {
    private ResponseBuilder() {
    }

    public static JsResponseBody success(Object data, String message) {
        return ResponseBodies.success(data, message);
    }

    public static JsResponseBody failure(Object data, int code, String message) {
        return ResponseBodies.withStatus(data, code, message);
    }
}
