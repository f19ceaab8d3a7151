/*
 * Gson-mapped user record with a uid, nickname and avatar URL, each nullable and empty by default.
 * LuckyGiftCmd embeds it as userInfo.
 */
package app.live.notice

import com.google.gson.annotations.SerializedName

data class UserInfo2(
    @SerializedName("uid")
    val uid: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("avatar_url")
    val avatarUrl: String? = ""
)
