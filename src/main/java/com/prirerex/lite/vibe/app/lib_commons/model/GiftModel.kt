package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gift list of one category, with the panel's groups (kept as given) and their names. */
data class GiftModel(
    @SerializedName("list")
    val list: List<GiftInfo> = emptyList(),

    @SerializedName("group_list")
    val groupList: List<Any>? = null,

    @SerializedName("group_names")
    val groupNames: List<String>? = null,
) : Serializable
