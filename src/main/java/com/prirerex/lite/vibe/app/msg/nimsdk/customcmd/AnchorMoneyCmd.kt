/*
 * Carries anchor earnings from JSON: total_specie as Int, silver_beans as Long, and today_specie
 * and cash as strings.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Description：主播收益信息
 */

data class AnchorMoneyCmd(
    @SerializedName("total_specie") val totalSpecie: Int,
    @SerializedName("today_specie") val todaySpecie: String,
    @SerializedName("cash") val cash: String,
    @SerializedName("silver_beans") val silverBeans: Long
) : NotificationCmd() {
    override fun toString(): String {
        // Joins a decoded prefix with all four values, in declaration order, between literal
        // labels.
        return "${StringDecoder.decode("AnoiMteelh(ndcaocSmCteropy=")}$totalSpecie,poeeyaSit cd=$todaySpecie, cash=$cash,Biseevrns al=$silverBeans)"
    }
}
