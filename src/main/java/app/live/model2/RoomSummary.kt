package app.live.model2

import com.google.gson.annotations.SerializedName

//所有在房间的用户
data class RoomSummary(
// 所有排名
    @SerializedName("list")
    val list: List<UserProfile> = ArrayList(),
    // 我自己的用户信息
    @SerializedName("my_info")
    val myInfo: UserProfile? = null,
    // 排行规则描述
    @SerializedName("rule")
    val rule: String? = "",
    // 房间人数
    @SerializedName("room_member_cnt")
    val roomMemberCnt: Int = 0,
    // icon
    @SerializedName("icon")
    val icon: String? = "",
    // icon_desc
    @SerializedName("icon_desc")
    val iconDesc: String? = ""
)
