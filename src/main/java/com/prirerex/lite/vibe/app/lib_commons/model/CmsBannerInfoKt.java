/*
 * Holds the string constant web, used as a deeplink type value.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class CmsBannerInfoKt {
    public static final String DEEPLINK_TYPE_WEB = "web";
}
