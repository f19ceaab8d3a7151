/*
 * Holds call-quality figures for an anchor, parsed by Gson from snake_case keys. Every field is a
 * mutable string with an empty default, so numbers stay as text.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are vars, so parsed values can be reassigned after deserialization.
 */
data class AnchorQualityInfo(
    @SerializedName("avg_call_duration")
    var avgCallDuration: String = "",

    @SerializedName("avg_call_duration_of_all")
    var avgCallDurationOfAll: String = "",

    @SerializedName("low_q_rate")
    var lowQRate: String = "",

    @SerializedName("low_q_rate_of_all")
    var lowQRateOfAll: String = "",

    @SerializedName("short_call_rate")
    var shortCallRate: String = "",

    @SerializedName("today_call_cnt")
    var todayCallCnt: String = "",

    @SerializedName("latest_average_call_duration")
    var latestAverageCallDuration: String = "",
)
