package com.prirerex.lite.vibe.app.lib_commons.model.task

import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInReward
import java.io.Serializable

/**
 * A task on the task page: what to do and how far the user is (curProgress of totalProgress), the
 * status (0 open, 1 done and claimable, 2 claimed), the rewards, and where "go" leads: a deep
 * link, a live room or a chat. The rating task asks the user to rate the app.
 */
data class DailyTask(
    @SerializedName("task_id")
    val taskId: String? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("cur_progress")
    val curProgress: Int = 0,

    @SerializedName("total_progress")
    val totalProgress: Int = 0,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("reward_list")
    val rewardList: List<SignInReward>? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("is_high_light")
    val isHighLight: Boolean = false,

    @SerializedName("is_rating_task")
    val ratingTask: Boolean = false,

    @SerializedName("is_live_room_task")
    val liveRoomTask: Boolean = false,

    @SerializedName("is_chat_task")
    val chatTask: Boolean = false,
) : Serializable {
    fun isRatingTask(): Boolean = ratingTask

    fun isLiveRoomTask(): Boolean = liveRoomTask

    fun isChatTask(): Boolean = chatTask
}
