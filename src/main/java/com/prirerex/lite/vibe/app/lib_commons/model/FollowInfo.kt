package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user in the following or friends list: the user, how the two relate (one of the RELATION_
 * constants in FollowInfoKt) and when the relation was ranked. The follow table keeps the uid,
 * relation and rank time ([toDBInfo]).
 */
class FollowInfo : Serializable {
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("relationship")
    var relationship: String? = null

    @SerializedName("rank_time")
    var rankTime: Int? = 0

    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    /** Takes over the user, and with it the uid. */
    fun mergeUserInfo(info: UserInfo) {
        uid = info.uid
        userInfo = info
    }

    fun toDBInfo(): FollowDBInfo {
        val row = FollowDBInfo()
        row.uid = uid
        row.relationship = relationship
        row.rankTime = rankTime
        return row
    }
}
