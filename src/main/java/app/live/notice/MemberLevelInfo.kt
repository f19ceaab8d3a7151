/*
 * Holds a member level number with its icon and live id, read from JSON. Two instances are equal
 * when all three fields match.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class MemberLevelInfo:NotificationCmd() {

    @SerializedName("member_level")
    val memberLevel: Int = 0

    @SerializedName("member_icon")
    val memberIcon: String? = null

    @SerializedName("live_id")
    val liveId: String? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberLevelInfo) return false
        if (this.memberLevel != other.memberLevel) return false
        if (this.memberIcon != other.memberIcon) return false
        if (this.liveId != other.liveId) return false
        return true
    }

    override fun hashCode(): Int {
        // The Int hashes to itself and null strings add 0, so level 5 with both strings null gives
        // 5 * 31 * 31 = 4805.
        var result = this.memberLevel.hashCode()
        result = (31 * result) + this.memberIcon.hashCode()
        result = (31 * result) + this.liveId.hashCode()
        return result
    }

    override fun toString(): String {
        // A null icon or live id prints as the text null.
        return "${StringDecoder.decode("FlmrndelUm=aee(sdLbpeLCemveveta")}$memberLevel${StringDecoder.decode(",Lnr=veceebeIm lmo")}$memberIcon${StringDecoder.decode(",= iIeldv")}$liveId)"
    }
}
