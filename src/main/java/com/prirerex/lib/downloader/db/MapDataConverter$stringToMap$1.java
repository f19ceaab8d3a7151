package com.prirerex.lib.downloader.db;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type a stored extras column is read back as: a JSON object of string values.
 */
public final class MapDataConverter$stringToMap$1 extends TypeToken<Map<String, String>> {
}
