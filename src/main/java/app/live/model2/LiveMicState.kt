package app.live.model2

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.MicGift
import com.prirerex.lite.vibe.app.live.data.MicPairRelation
import com.google.gson.annotations.SerializedName

/**
 * 房间上下麦状态
 * */
data class LiveMicState(
    @SerializedName("mic_update_at")
    var micUpdateAt: Long = 0L,
    @SerializedName("mic_list")
    var micList: List<LiveMicUserInfo>? = null,
    @SerializedName("change_event")
    var changeEvent: MicChangeInfo? = null,
    @SerializedName("gift")
    var gift: MicGift? = null,
    @SerializedName("is_popup")
    var popup: Boolean = false,
    @SerializedName("mic_pair_relation_list")
    var micPairRelationList: List<MicPairRelation>? = null
) {
    /**
     * The update's sequence, its mic_update_at: the room panels drop updates at or below the last
     * one they applied; -1 is applied without that check.
     */
    fun getSequence(): Long = micUpdateAt

    /** The kind of change this update carries (its change event's change_type). */
    fun getEventType(): String? = changeEvent?.changeType
}
