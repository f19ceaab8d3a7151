/*
 * Gson-mapped members under key list plus one UserProfile5 under self.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class MemberList(
    @SerializedName("list")
    val items: List<UserDetail>? = null,
    @SerializedName("self")
    val self: UserProfile5? = null
)
