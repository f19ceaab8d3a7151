/*
 * Gson model describing a live game by id, name, icon, url and background URLs; only
 * themeBgOutsideUrl is non-null and has no default.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class LiveGameInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("bg_url")
    var bgUrl: String? = null,
    @SerializedName("theme_bg_outside_url")
    var themeBgOutsideUrl: String
)
