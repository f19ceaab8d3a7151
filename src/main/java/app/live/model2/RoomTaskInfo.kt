/*
 * Bundles a room's profile, its task list and member count; profile and list may be null.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomTaskInfo(
    @SerializedName("profile")
    val profile: RoomInfo2? = null,
    @SerializedName("task_list")
    val taskList: List<TaskItem2>? = null,
    @SerializedName("room_member_cnt")
    val roomMemberCnt: Int = 0
)
