/*
 * Carries before, after and named_status from JSON; every parameter has a default, so Kotlin adds
 * a no-argument constructor and keys missing for Gson stay null or 0.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Description：成为主体认证
 */
data class BeAnchorCmd(
    @SerializedName("before") var before: String? = null,
    @SerializedName("after") var after: String? = null,
    @SerializedName("named_status") var namedStatus: Int? = 0
) :
    NotificationCmd() {
    override fun toString(): String {
        return "${StringDecoder.decode("BCroor=(cefeendmAbh")}$before, frea=t$after,tasadeSun tm=$namedStatus)"
    }

}
