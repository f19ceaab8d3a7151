/*
 * A serializable tally of lucky gift wins for one combo and target, holding small and big reward
 * flags with raw multipliers, display multipliers and coin amounts.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.gift

import java.io.Serializable

data class ComboLuckyGift(
    var targetUid: String,
    var comboId: String,
    var isSmallReward: Boolean = false,
    var totalLuckyGiftWonMul: Int = 0,
    var totalLuckyGiftWonMulShow: Int = 0,
    var totalLuckyGiftWonCoins: Int = 0,
    var isBigReward: Boolean = false,
    var bigLuckyGiftWonMul: Int = 0,
    var bigLuckyGiftWonMulShow: Int = 0,
    var bigLuckyGiftWonCoins: Int = 0
) : Serializable {

    /** [isSmallReward] under the name the gift sender sets. */
    @set:JvmName("markSmallReward")
    var smallReward: Boolean
        get() = isSmallReward
        set(value) { isSmallReward = value }

    /** [isBigReward] under the name the gift sender sets. */
    @set:JvmName("markBigReward")
    var bigReward: Boolean
        get() = isBigReward
        set(value) { isBigReward = value }

    /**
     * This prefers the scaled display value, so a totalLuckyGiftWonMulShow of 25000 gives 2.5. At
     * zero or below it falls back to the raw integer, so 3 gives 3.0.
     */
    val realTotalLuckyGiftWonMul: Float
        get() = if (this.totalLuckyGiftWonMulShow > 0) {
            (this.totalLuckyGiftWonMulShow / 10000.0f)
        } else {
            this.totalLuckyGiftWonMul.toFloat()
        }
}
