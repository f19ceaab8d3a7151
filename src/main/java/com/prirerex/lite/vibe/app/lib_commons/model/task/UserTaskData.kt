package com.prirerex.lite.vibe.app.lib_commons.model.task

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's tasks: the one-off basic tasks and the daily ones. */
data class UserTaskData(
    @SerializedName("basic_task_list")
    val basicTaskList: List<DailyTask>? = null,

    @SerializedName("daily_task_list")
    val dailyTaskList: List<DailyTask>? = null,
) : Serializable
