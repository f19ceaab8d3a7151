/*
 * Gson-mapped invitation naming the user, the live room and the invite, all nullable.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class LiveInviteInfo(
    @SerializedName("uid")
    val uid: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("live_id")
    val liveId: String? = "",

    @SerializedName("invite_id")
    val inviteId: String? = ""
)
