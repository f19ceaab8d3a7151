package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of the messages screen's contact list: the name it shows and the kind it lists (enum). */
data class ImContactsTag(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("enum")
    val enum: String? = null,
) : Serializable
