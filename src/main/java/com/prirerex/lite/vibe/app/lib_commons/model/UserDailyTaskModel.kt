package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's daily task as the home screen and live rooms show it. [status] is 1 while it runs,
 * 2 when it is done and the reward waits, 3 once the reward was taken; [canShow] says whether to
 * show the entry at all. [refreshSecond] counts down to the next task.
 */
data class UserDailyTaskModel(
    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("can_show")
    val canShow: Boolean = false,

    @SerializedName("items")
    val items: List<DailyTaskModel> = emptyList(),

    @SerializedName("refresh_second")
    val refreshSecond: Int = 0,

    @SerializedName("gift_times")
    val giftTimes: Int = 0,
) : Serializable
