/*
 * Gson TypeToken subclass that captures the generic type List<Object> at runtime.
 */
package com.prirerex.lite.vibe.app.lib_commons.gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GsonHelper$toJson$1 extends TypeToken<List<Object>> {
}
