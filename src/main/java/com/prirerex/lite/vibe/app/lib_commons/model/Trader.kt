/*
 * Trader display options mapped from JSON by Gson, and Serializable so the object can be passed
 * intact.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Trader(
    @SerializedName("show_trader")
    val showTrader: Boolean = false,
    @SerializedName("show_trader_dashboard")
    val showTraderDashboard: Boolean = false,
    @SerializedName("entrance")
    val entrance: String = StringDecoder.decode("gesm"),
    @SerializedName("window_fullscreen")
    val fullscreen: Boolean = false
): Serializable {

    companion object {
        const val ENTRANCE_CASHIER = "cashier"
        const val ENTRANCE_PAY_METHODS = "pay_methods"
    }
}
