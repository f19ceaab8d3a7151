/*
 * A TypeToken subclass that captures Map<String, Map<String, JsonElement>>, so Gson can
 * deserialize into that nested generic type despite erasure.
 */
package com.prirerex.lite.vibe.app.internal.utils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RemoteConfigLogUtil$parseData$type$1 extends TypeToken<Map<String, ? extends Map<String, ? extends JsonElement>>> {
}
