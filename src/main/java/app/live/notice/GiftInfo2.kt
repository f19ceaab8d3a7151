/*
 * Holds a dozen JSON-mapped gift fields, from identity and price to count tiers, result icons and
 * popup settings, with value semantics over them. equals compares every field in the same order
 * that hashCode folds them, so equal instances always share a hash.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

/**
 * 礼物通知
 *
 **/
class GiftInfo2():NotificationCmd() {
    /**
     * id
     */
    @SerializedName("gift_id")
    val giftId: String =StringDecoder.decode("")

    /**
     * 礼物图标地址
     */
    @SerializedName("gift_icon")
    val giftIcon: String =StringDecoder.decode("")

    /**
     * 礼物类型代码
     */
    @SerializedName("gift_type")
    val giftType: String = StringDecoder.decode("")

    /**
     * 礼物名称
     */
    @SerializedName("gift_name")
    val giftName: String = StringDecoder.decode("")

    /**
     * 礼物显示价格
     */
    @SerializedName("gift_display_coins")
    val giftDisplayCoins: Int = 0

    /**
     * 礼物数量档位
     */
    @SerializedName("gift_cnt_gear")
    val giftCntGear: MutableList<CampaignCountCmd> = mutableListOf()

    /**
     * 礼物对应的游戏 gameID
     */
    @SerializedName("game_id")
    val gameId: String = StringDecoder.decode("")

    /**
     * 结果图标列表
     */
    @SerializedName("result_icon_url")
    val resultIconUrl: MutableList<String> = mutableListOf()

    /**
     * 是否中奖
     */
    @SerializedName("reward")
    val reward: Int = 0

    /**
     * 倒计时
     */
    @SerializedName("count_down")
    val countDown: Int = 0

    /**
     * 提示
     */
    @SerializedName("tip")
    val tip: String = StringDecoder.decode("")

    /**
     * 是否使用小弹窗
     */
    @SerializedName("small_pop_window")
    val smallPopWindow : Boolean = false



    /**
     * Checks fields in declaration order and stops at the first mismatch. An object of another
     * type, or null, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftInfo2) return false
        if (this.giftId != other.giftId) return false
        if (this.giftIcon != other.giftIcon) return false
        if (this.giftType != other.giftType) return false
        if (this.giftName != other.giftName) return false
        if (this.giftDisplayCoins != other.giftDisplayCoins) return false
        // List equality walks both lists in order and uses CampaignCountCmd's own equals, so the
        // same tiers in a different order count as different.
        if (this.giftCntGear != other.giftCntGear) return false
        if (this.gameId != other.gameId) return false
        // The same ordered rule applies to the result icon strings, so [a, b] and [b, a] differ.
        if (this.resultIconUrl != other.resultIconUrl) return false
        if (this.reward != other.reward) return false
        if (this.countDown != other.countDown) return false
        if (this.tip != other.tip) return false
        if (this.smallPopWindow != other.smallPopWindow) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.giftId?.hashCode() ?: 0
        result = (31 * result) + (this.giftIcon?.hashCode() ?: 0)
        result = (31 * result) + (this.giftType?.hashCode() ?: 0)
        result = (31 * result) + (this.giftName?.hashCode() ?: 0)
        // Int and Boolean fields are non-null and hash directly, and an Int hashes to its own
        // value, so 12 coins add 12 before the next multiply.
        result = (31 * result) + this.giftDisplayCoins.hashCode()
        // A list's hash depends on element order and on each element's hashCode, which matches the
        // ordered comparison in equals.
        result = (31 * result) + (this.giftCntGear?.hashCode() ?: 0)
        result = (31 * result) + (this.gameId?.hashCode() ?: 0)
        result = (31 * result) + (this.resultIconUrl?.hashCode() ?: 0)
        result = (31 * result) + this.reward.hashCode()
        result = (31 * result) + this.countDown.hashCode()
        result = (31 * result) + (this.tip?.hashCode() ?: 0)
        result = (31 * result) + this.smallPopWindow.hashCode()
        // Each step multiplies the running value by 31 before adding, so the first field ends up
        // scaled by 31^11. Overflow wraps silently in Int arithmetic.
        return result
    }

    /**
     * Concatenates decoded label segments with each field value in declaration order, prints lists
     * in their own string form and ends with a literal closing parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("GhCIntda(efaimdStgGemfiWir=")}$giftId${StringDecoder.decode(",oItc=ignf ")}$giftIcon${StringDecoder.decode(",pTty=igef ")}$giftType${StringDecoder.decode(",mNta=igef ")}$giftName${StringDecoder.decode(",snDii=af oCsilpgyt")}$giftDisplayCoins${StringDecoder.decode(",o=ugLAits ttnfim")}$giftCntGear${StringDecoder.decode(",= aIegdm")}$gameId${StringDecoder.decode(",IiulsLt=Ucerlntso r")}$resultIconUrl${StringDecoder.decode(",= erardw")}$reward${StringDecoder.decode(",onocuD=nt w")}$countDown${StringDecoder.decode(",nf pi=ioWgTt")}$tip${StringDecoder.decode(",SlhiSaw=lmsiolgoa D")}$smallPopWindow)"
    }
}
