package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The accounts this device may switch between, as the server lists them. */
data class SwitchAccountInfo(
    @SerializedName("list")
    val list: List<UserAccountInfo>? = null,
) : Serializable
