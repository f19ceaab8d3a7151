/*
 * A Gson-mapped record of one lucky gift entry with its gift, count, cost, rewards and timestamp.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.gift

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

data class LuckyHistoryItem(
    @SerializedName("gift_id")
    val giftId: String? = null,
    @SerializedName("gift_icon")
    val giftUrl: String? = null,
    @SerializedName("gift_cnt")
    val count: Int = 0,
    @SerializedName("cost")
    val cost: Int = 0,
    @SerializedName("rewards")
    val rewards: Int = 0,
    @SerializedName("ts")
    val ts: Int = 0,
) {
    /**
     * This appends count to the string StringDecoder returns for its literal and rebuilds it on
     * every read.
     */
    val giftCount: String
        get() = StringDecoder.decode("x ") + count
}
