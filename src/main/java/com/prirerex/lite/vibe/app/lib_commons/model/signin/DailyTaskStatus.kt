package com.prirerex.lite.vibe.app.lib_commons.model.signin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the daily-task entrance shows. */
data class DailyTaskStatus(
    @SerializedName("show_entrance")
    val showEntrance: Boolean = false,
) : Serializable
