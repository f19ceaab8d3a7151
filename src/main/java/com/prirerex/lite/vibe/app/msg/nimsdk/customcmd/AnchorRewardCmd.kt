/*
 * Carries a reward notification's beans count and bonus_type; beans has no SerializedName, so
 * under Gson's default naming it reads the key beans.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/*
 * 打赏信息
 * */

data class AnchorRewardCmd(
    val beans: Int,
    @SerializedName("bonus_type") val bonusType: String
) : NotificationCmd() {
    override fun toString(): String {
        return "${StringDecoder.decode("AwbhC=rsdc(eonanRdmrea")}$beans,yuobnT=es p$bonusType)"
    }

}
