/*
 * Holds the api_cache table name as a compile-time string constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class ApiCacheEntityKt {
    public static final String TABLE_API_CACHE = "api_cache";
}
