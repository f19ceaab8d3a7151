/*
 * Gson model tying a level number to an icon, given either as a URL or as a Drawable that can be
 * set on iconRes after creation.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

data class LevelConfig(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("icon_res")
    var iconRes: Drawable? = null
)
