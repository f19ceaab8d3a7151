package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A top gift sender on one side of a PK: who, and how much they gave. Before the first ranking
 * arrives each side shows empty rows made by [add].
 */
data class PKRoomGiftRankInfo(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("score")
    val score: Long = 0L,

    /** The row belongs to this room's side rather than the opponent's. */
    @Transient
    val isMe: Boolean = false,
) : Serializable {
    companion object {
        /** [count] empty rows for one side. */
        @JvmStatic
        fun add(count: Int, isMe: Boolean): MutableList<PKRoomGiftRankInfo> =
            MutableList(count) { PKRoomGiftRankInfo(isMe = isMe) }
    }
}
