package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filter chip above the photo wall: its title and the tag it filters by. */
data class HotAndLiveSubTag(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("tag_enum")
    val tagEnum: String? = null,
) : Serializable
