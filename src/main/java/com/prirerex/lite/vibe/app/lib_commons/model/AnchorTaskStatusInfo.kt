/*
 * Holds two optional LiveTaskInfo entries from JSON; either stays null when its key is absent.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AnchorTaskStatusInfo(
    @SerializedName("task_bonus")
    val taskBonus: LiveTaskInfo? = null,

    @SerializedName("live_task")
    val liveTask: LiveTaskInfo? = null,
)
