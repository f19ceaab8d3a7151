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

    /** The anchor's PK channel token (the live room's media relay uses it). */
    @SerializedName("token")
    private val token: String? = null,

    /** The anchor's RTC room id (the relay's destination channel). */
    @SerializedName("room_id")
    private val roomId: String? = null,
) : Serializable {
    fun getToken(): String? = token

    fun getRoomId(): String? = roomId
}
