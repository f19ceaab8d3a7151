/*
 * Carries the live_id of an anchor's live-end notification, mapped by Gson, and prints it after a
 * decoded prefix.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

data class AnchorLiveEndCmd(@SerializedName("live_id") val liveId: String) : NotificationCmd() {
    override fun toString(): String {
        return "${StringDecoder.decode("Av(nEvrdhmoie=eCdldiLInc")}$liveId)"
    }
}
