/*
 * Holds the block_user table name as a compile-time string constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class BlockDBInfoKt {
    public static final String TABLE_BLOCK_USER = "block_user";
}
