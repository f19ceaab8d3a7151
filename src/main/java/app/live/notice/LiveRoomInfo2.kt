/*
 * Holds a live room snapshot read from JSON: scalar room fields plus nested UserInfo3 and
 * GameInfo2 objects. The nested objects take part in equality and hashing through their own equals
 * and hashCode. Two instances are equal only when all ten fields agree, and each of those fields
 * feeds hashCode in the same order.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class LiveRoomInfo2() : NotificationCmd() {
    @SerializedName("live_id")
    val liveId: String = StringDecoder.decode("")

    @SerializedName("coins")
    val coins: Int = 0

    @SerializedName("display_coins")
    val displayCoins: Int = 0

    @SerializedName("anchor_uid")
    val anchorUid: String = StringDecoder.decode("null")

    @SerializedName("user_info")
    val userInfo: UserInfo3? = null

    @SerializedName("game_info")
    val gameInfo: GameInfo2? = null

    @SerializedName("bg_url")
    val bgUrl: String? = null

    /**
     * currencyType and currencyIcon are var, so changing either alters hashCode. Don't mutate an
     * instance while it sits in a hash-based collection.
     */
    @SerializedName("currency_type")
    var currencyType: String=StringDecoder.decode("")

    @SerializedName("currency_icon")
    var currencyIcon: String=StringDecoder.decode("")

    /**
     * Starts at -1 rather than 0, so a default-constructed instance differs from one whose room
     * type was set to 0.
     */
    @SerializedName("room_type")
    val roomType: Int = -1


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomInfo2) return false
        if (this.liveId != other.liveId) return false
        if (this.coins != other.coins) return false
        if (this.displayCoins != other.displayCoins) return false
        if (this.anchorUid != other.anchorUid) return false
        // Nested objects compare through UserInfo3.equals and GameInfo2.equals, which each check
        // every field. Two null references count as equal.
        if (this.userInfo != other.userInfo) return false
        if (this.gameInfo != other.gameInfo) return false
        if (this.bgUrl != other.bgUrl) return false
        if (this.currencyType != other.currencyType) return false
        if (this.currencyIcon != other.currencyIcon) return false
        if (this.roomType != other.roomType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.liveId?.hashCode() ?: 0
        result = (31 * result) + this.coins.hashCode()
        result = (31 * result) + this.displayCoins.hashCode()
        result = (31 * result) + (this.anchorUid?.hashCode() ?: 0)
        // Nullable nested objects use the Any?.hashCode() extension. A missing userInfo or
        // gameInfo contributes 0, and a present one contributes its field-based hash.
        result = (31 * result) + this.userInfo.hashCode()
        result = (31 * result) + this.gameInfo.hashCode()
        result = (31 * result) + this.bgUrl.hashCode()
        result = (31 * result) + (this.currencyType?.hashCode() ?: 0)
        result = (31 * result) + (this.currencyIcon?.hashCode() ?: 0)
        result = (31 * result) + this.roomType.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("LF(iovademGil=eCtldemIav")}$liveId${StringDecoder.decode(", osnc=i")}$coins${StringDecoder.decode(",ydili=s poCsna")}$displayCoins${StringDecoder.decode(",Uhnacr=do i")}$anchorUid${StringDecoder.decode(",fIrn=suoe ")}$userInfo${StringDecoder.decode(",fIen=agom ")}$gameInfo${StringDecoder.decode(", glrb=U")}$bgUrl${StringDecoder.decode(",ccyeu=e rTyrpn")}$currencyType${StringDecoder.decode(",ccceu=n rIyron")}$currencyIcon${StringDecoder.decode(",pTmy=oreo ")}$roomType)"
    }


}
