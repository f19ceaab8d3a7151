/*
 * Holds a bet's reward amount, stake amount and currency icon, mapped from JSON keys through
 * Gson's serialized names. Equality and hashing cover all three fields, so instances with the same
 * values compare and hash alike.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class BetReward(
    @SerializedName("reward_amount")
    val rewardAmount: Int = 0,
    @SerializedName("bet_amount")
    val betAmount: Int = 0,
    @SerializedName("currency_icon")
    private val currencyIcon: String = ""
) {
    override fun toString(): String {
        return StringDecoder.decode("Rfde(odraarmo=uweAtnInrw") + rewardAmount +
            StringDecoder.decode(",uAebto=tm n") + betAmount +
            StringDecoder.decode(",ccceu=n rIyron") + currencyIcon + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetReward) return false
        if (rewardAmount != other.rewardAmount) return false
        if (betAmount != other.betAmount) return false
        if (currencyIcon != other.currencyIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in order with multiplier 31; for reward 2 and bet 3 the value is
        // 31*2+3 = 65 before the icon hash is mixed in.
        var result = rewardAmount
        result = 31 * result + betAmount
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        return result
    }

}
