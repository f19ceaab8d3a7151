package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An anchor taking part in a PK, as the PK header shows them. */
data class PKTargetAnchorInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
) : Serializable
