/*
 * Gson model of a room's detail reply, with defaults used whenever a key is absent from the JSON.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomDetail(
    @SerializedName("profile")
    val profile: RoomInfo2? = null,
    @SerializedName("room_follow_status")
    var followStatus: Int = 0,
    // 房间成员人数
    @SerializedName("room_member_cnt")
    val memberCount: Int = 0,
    // 特权描述
    @SerializedName("privilege_desc")
    val privilegeDesc: List<IconInfo>? = null,
    // 收益报告
    @SerializedName("income_report")
    val incomeReport: PartyCommissionInfo? = null
) {

    /**
     * Only status 2 counts as following, so the default 0 and every other value give false.
     */
    val isFollowing: Boolean
        get() = followStatus == 2
}
