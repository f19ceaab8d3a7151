package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a call report: how long the call may still go on and the coins left, as shown. */
data class CallReportData(
    @SerializedName("max_call_second")
    val maxCallSecond: Int? = null,

    @SerializedName("display_remain_coins")
    val displayRemainCoins: Int? = null,
) : Serializable
