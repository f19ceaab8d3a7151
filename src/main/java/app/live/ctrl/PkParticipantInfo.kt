/*
 * Gson-mapped, Serializable record for one side of a PK, holding token, score, anchor info, top
 * gift ranking, win flag, and room and live ids. Both ids default to a decoded constant. Busy
 * state is derived rather than stored.
 */
package app.live.ctrl

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.PKRoomGiftRankInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PkParticipantInfo(
    @SerializedName("token")
    val pkToken: String? = null,
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null,
    @SerializedName("busy_status")
    val busyStatus: Int = 0,
    @SerializedName("top")
    var topRankList: List<PKRoomGiftRankInfo>? = null,
    @SerializedName("win")
    val win: Int = 1,
    @SerializedName("room_id")
    val roomId: String =  StringDecoder2.decode(""),
    @SerializedName("live_id")
    private val liveId: String =  StringDecoder2.decode(""),
    ) : Serializable {
    /**
     * Only busyStatus 1 counts as busy; the default 0 and any other value read as not busy.
     */
    val isBusy: Boolean
        get() = busyStatus == 1
}
