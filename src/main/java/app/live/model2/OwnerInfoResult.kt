/*
 * Gson model of an owner lookup reply, holding an optional brief profile and message.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class OwnerInfoResult(
    @SerializedName("owner_info")
    val ownerInfo: UserBrief? = null,
    @SerializedName("msg")
    val msg: String? = null
)
