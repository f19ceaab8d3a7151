/*
 * Holds the account_info table name as a compile-time string constant.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class AccountInfoKt {
    public static final String TABLE_ACCOUNT_INFO = "account_info";
}
