/*
 * Builds JsResponseBody objects from a status, a message and data, and converts a body into a Map
 * through a JSON round trip.
 */
package bridge.json;

import collections.EmptyMap;

import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import app.device2.JsonUtils;

import java.util.Map;

/**
 * 统一生成 JsBridge 响应体和 Map 结构
 */
public final class ResponseBodies {
    public static JsResponseBody success(Object data, String message) {
        return withStatus(data, 200, message);
    }

    public static JsResponseBody withStatus(Object data, int status, String message) {
        JsResponseBody body = new JsResponseBody();
        body.setStatus(status);
        body.setMessage(message == null ? StringDecoder.decode("") : message);
        // Null data is replaced by an empty map.
        body.setData(data == null ? EmptyMap.INSTANCE : data);
        return body;
    }

    public static Map toMap(JsResponseBody body) {
        try {
            JsResponseBody safeBody = body != null ? body : new JsResponseBody();
            // A null body is serialized as a default JsResponseBody, and any failure during the
            // round trip yields an empty map.
            return JsonUtils.fromJsonMap(JsonUtils.toJson(safeBody), Object.class);
        } catch (Exception e) {
            return EmptyMap.INSTANCE;
        }
    }
}
