package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The theme a listed party room has on, as the wall reports it: the theme's id. */
data class ThemeInfo(
    @SerializedName("id")
    val id: Int = 0,
) : Serializable
