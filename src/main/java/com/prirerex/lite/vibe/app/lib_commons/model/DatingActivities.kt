package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The campaigns the user config carries; the low-pay campaign is kept up to date by the app. */
data class DatingActivities(
    @SerializedName("lpfr_act")
    var lpfrAct: LowPayAct? = null,
) : Serializable
