/*
 * TypeToken subclass capturing List<? extends DecorationSet>, so Gson can see the element type.
 */
package com.prirerex.lite.vibe.app.lib_commons.helper;

import com.google.gson.reflect.TypeToken;

import app.gift3.DecorationSet;

import java.util.List;

public final class AppResourceUtils$getSlResourceList$1 extends TypeToken<List<? extends DecorationSet>> {
}
