/*
 * Models one gift entry and formats its coin total and count for display. coins has no
 * SerializedName, so Gson maps it by its field name.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.user

import StringDecoder.StringDecoder
import format.AppUtils
import format.AppUtils as LabelOnLongClickListener
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class UserGiftItem(
    @SerializedName("icon_url") val giftIcon: String? = null,
    @SerializedName("cnt") val count: Int = 0,
    @SerializedName("level") val level: Int = 0,
    var coins: Long = 0
) {
    fun getCoin(): String {
        // LabelOnLongClickListener is an import alias of AppUtils, so this calls
        // AppUtils.formatCompactCount.
        return LabelOnLongClickListener.formatCompactCount(coins)
    }

    val giftCount: String
        get() = "×${AppUtils.formatCountK(count)}"

    companion object {

        /**
         * Builds num items with level 5, coins 0 and a count from 2 to 998, because nextInt's
         * upper bound is exclusive. A num of zero or less yields an empty list.
         */
        fun addTest(num: Int): List<UserGiftItem> {
            val list = mutableListOf<UserGiftItem>()
            repeat(num) {
                list.add(
                    UserGiftItem(
                        giftIcon = StringDecoder.decode("heiht9p97/ii18t4:hi958tq/8n9ri/.1-u46/e10.f=si1u09g8/62f?0vl6gpt9.2"),
                        count = Random.nextInt(2, 999),
                        level = 5,
                        0
                    )
                )
            }
            return list
        }


    }
}
