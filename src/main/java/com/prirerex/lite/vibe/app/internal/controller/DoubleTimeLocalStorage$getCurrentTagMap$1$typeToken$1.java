/*
 * Carries the Map<String, Integer> type so Gson can rebuild such a map from JSON.
 */
package com.prirerex.lite.vibe.app.internal.controller;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1
extends TypeToken<Map<String, Integer>> {
}
