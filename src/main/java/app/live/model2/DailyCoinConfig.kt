/*
 * Holds daily and weekly string lists plus two coin amounts, each read from the JSON key named in
 * its annotation.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class DailyCoinConfig(
    @SerializedName("daily") var dailyList: MutableList<String>? = mutableListOf(),
    @SerializedName("weekly") var weeklyList: MutableList<String>? = mutableListOf(),
    @SerializedName("daily_coins") val dailyCoins: Int = 0,
    @SerializedName("display_daily_coins") val displayDailyCoins: Int = 0,
)
