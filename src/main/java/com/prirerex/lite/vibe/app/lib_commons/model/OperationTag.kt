package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The operations tag on a live card: which placement put the room there (operId, 0 when none),
 * its name for statistics, and the badge image.
 */
data class OperationTag(
    @SerializedName("oper_id")
    val operId: Int = 0,

    @SerializedName("oper_tag")
    val operTag: String? = null,

    @SerializedName("tag_url")
    val tagUrl: String? = null,

    @SerializedName("is_party_recommend")
    val isPartyRecommend: Boolean = false,
) : Serializable
