package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's photos and videos as one list, with the item the profile rotates automatically. */
data class ContentDataList(
    @SerializedName("auto_change_item")
    val autoChangeItem: AutoChangeItem? = null,

    @SerializedName("list")
    val list: List<ContentData> = emptyList(),
) : Serializable
