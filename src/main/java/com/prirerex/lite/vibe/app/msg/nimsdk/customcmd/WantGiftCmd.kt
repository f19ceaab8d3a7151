/*
 * Gift request notification whose two fields default to null, so either key may be absent; beans
 * has no SerializedName, so Gson matches it by the property name itself.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

data class WantGiftCmd(
        /**
         * 主播的UID
         */
        @SerializedName("anchor")
        val anchorId: String? = null,

        val beans: Int? = null
) : NotificationCmd()
