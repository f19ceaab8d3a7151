/*
 * Gson-mapped room snapshot: level info, profile, member count from room_member_cnt and task list;
 * internal to this module.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

internal data class LiveRoomInfo2(
    @SerializedName("level_info")
    val levelInfo: IntimacyInfo? = null,

    @SerializedName("profile")
    val profile: RoomInfo2? = null,

    @SerializedName("room_member_cnt")
    val roomMemberCount: Int = 0,

    @SerializedName("task_list")
    val taskList: List<TaskItem>? = null
)
