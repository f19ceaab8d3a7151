/*
 * TypeToken subclass capturing List<? extends GiftSpecie>; findAppResourceById parses stored JSON
 * with it.
 */
package com.prirerex.lite.vibe.app.lib_commons.helper;

import com.google.gson.reflect.TypeToken;

import app.gift3.GiftSpecie;

import java.util.List;

public final class AppResourceUtils$getAppResourceList$1 extends TypeToken<List<? extends GiftSpecie>> {
}
