/*
 * Holds one lucky gift win. giftAmount has no SerializedName, so Gson matches it by its own field
 * name.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class LuckyGiftWon(
    /** 实际获得 **/
    @SerializedName("won_coins") var wonCoins: Int = 0,

    /** 倍率 **/
    @SerializedName("won_mul") var wonTimes: Int = 0,

    /** 礼物总额 **/
    var giftAmount: Int = 0
)
