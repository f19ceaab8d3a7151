package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import kotlinx.parcelize.Parcelize

/**
 * A prompt that invites the user into a live room: which room and whose, the channel to join, and
 * the template the dialog is drawn with. It arrives from the server and inside invite commands,
 * which parcel it.
 */
@Parcelize
data class GuideData(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("template_id")
    val templateID: Int = 0,

    @SerializedName("template_name")
    val templateName: String? = null,

    @SerializedName("room_type")
    val roomType: Int = -1,

    @SerializedName("room_id")
    val roomID: String? = null,

    @SerializedName("live_id")
    val liveID: String? = null,

    @SerializedName("room_game_id")
    val roomGameId: String? = null,

    @SerializedName("owner_uid")
    val ownerUid: String = "",

    @SerializedName("owner_nickname")
    val ownerNickname: String? = null,

    @SerializedName("owner_avatar")
    val ownerAvatar: String? = null,

    @SerializedName("live_channel_info")
    val liveChannelInfo: LiveChannelInfo? = null,

    @SerializedName("report_ext")
    val reportExt: String? = null,

    /** Set when the prompt follows a call that just ended. */
    @SerializedName("is_from_call_end")
    var isFromCallEnd: Boolean = false,
) : Parcelable {
    /** Same room-type test as [LiveChannelInfo.isPartyRoom]. */
    val isPartyRoom: Boolean
        get() = roomType == LiveChannelInfo.ROOM_TYPE_PARTY

    /** The owner's uid as a number (0 when it is not one), as the channel events carry it. */
    val uidInt: Int
        get() = ownerUid.toIntOrNull() ?: 0
}
