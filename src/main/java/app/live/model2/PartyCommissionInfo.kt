/*
 * Gson model of a party commission summary whose only logic turns partyTime, counted in minutes,
 * into an hours-and-minutes label.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * Party佣金信息
 */
data class PartyCommissionInfo(

    @SerializedName("party_beans")
    val partyBeans: Long = 0L,

    @SerializedName("my_commission")
    val myCommission: Long = 0L,

    @SerializedName("valid_days")
    val validDays: Int = 0,

    @SerializedName("party_time")
    val partyTime: Int = 0,

    @SerializedName("weekly_commission_rate")
    val weeklyCommissionRate: String? = null,

    @SerializedName("week_date")
    val weekDate: String? = null
) {

    /**
     * 格式化party时长显示
     * 例如：130分钟 → "2h10m"
     * 例如：60分钟 → "1h"
     * 例如：45分钟 → "45m"
     */
    fun formatPartyTime(): String {
        // Under an hour only minutes show, so 45 gives "45m"; negative values also land here.
        return if (partyTime < 60) {
            "${partyTime}m"
        } else {
            // Integer division and remainder split the minutes, so 130 gives 2 hours and 10
            // minutes.
            val hours = partyTime / 60
            val minutes = partyTime % 60
            // A zero remainder drops the minutes part, so 120 gives "2h".
            if (minutes == 0) {
                "${hours}h"
            } else {
                "${hours}h${minutes}m"
            }
        }
    }
}
