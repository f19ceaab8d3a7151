/*
 * Gson-mapped card data with daily, monthly and tomorrow award lists, plus titles that may be
 * null.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VipCardModel(
    @SerializedName("daily_award_list") val dailyAward: List<MonthlyCardList>,
    @SerializedName("monthly_card_list") val monthlyCardList: ArrayList<MonthlyCardList>,
    @SerializedName("tomorrow_award_list") val tomorrowAwardList: ArrayList<TotalGet>,
    @SerializedName("main_title") val mainTitle: String? = "",
    @SerializedName("sub_title") val subTitle: String? = ""
) {
    /**
     * Because this sits outside the constructor, the data class equals, hashCode, copy and
     * toString ignore it; it starts null.
     */
    var monthlyCard: MonthlyCardList? = null
}
