/*
 * Plain holder for a sender JSON value, a payload wrapper and an Integer, stored as Object fields
 * without conversion.
 */
package app.device.util;

import json.JsonValue;
import json.JsonObjectWrapper;

public final class RequestHolder<A, B, C> {

    public final Object sender;
    public final Object payload;
    public final Object retryCount;

    public RequestHolder(JsonValue sender, JsonObjectWrapper payload, Integer num) {
        this.sender = sender;
        this.payload = payload;
        this.retryCount = num;
    }
}
