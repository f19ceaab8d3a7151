/*
 * Trade notification payload that Gson fills from JSON keys like coins, trader_nickname and
 * m_order_id, handled through the NotificationCmd base type like other custom commands.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null with no defaults, so a payload built from JSON should carry every
 * key.
 */
data class TraderCmd(
        /**
         * 交易币数量
         */
        @SerializedName("coins")
        val coins: Int,

        /**
         * 交易员的昵称
         */
        @SerializedName("trader_nickname")
        val nickName: String,

        /**
         * 订单id
         */
        @SerializedName("m_order_id")
        val mOrderId: String,

        /**
         * 交易类型
         */
        @SerializedName("transfer_type")
        val transferType: Int,

        /**
         * 订单状态
         */
        @SerializedName("order_status")
        val orderStatus: Int
) : NotificationCmd()
