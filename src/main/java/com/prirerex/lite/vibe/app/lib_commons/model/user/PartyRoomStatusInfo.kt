package com.prirerex.lite.vibe.app.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The party room a user is in now: its host, live id and room type. */
data class PartyRoomStatusInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = null,

    @SerializedName("live_id")
    val liveId: String? = null,

    @SerializedName("room_type")
    val roomType: Int = -1,
) : Serializable
