/*
 * Trader order command read by Gson; coins maps from a JSON key of the same name, while the other
 * fields use explicit snake_case keys.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TraderCmdModel (
    val coins: Int,
    @SerializedName("trader_nickname")
    val nickName: String,
    @SerializedName("m_order_id")
    val mOrderId: String,
    @SerializedName("transfer_type")
    val transferType: Int,
    @SerializedName("order_status")
    val orderStatus: Int
)
