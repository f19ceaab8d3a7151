/*
 * Carries a penalty notification's msg and desc, plus violation_type, action and position, which
 * stay null when their keys are absent.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Description：主播惩罚
 */
data class AnchorPunishCmd(
    @SerializedName("msg") val msg: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("violation_type") val violationType: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("position") val position: String?
) :
    NotificationCmd() {
    override fun toString(): String {
        // Appends all five values after a decoded prefix; the nullable ones print as null.
        return "${StringDecoder.decode("Anmrdo(u=CihcPhgssnm")}$msg, desc=$desc,i noeTtaopivyl=$violationType,= coiant$action,otii=opns $position)"
    }

}
