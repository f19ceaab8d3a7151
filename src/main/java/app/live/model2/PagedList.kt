/*
 * Gson-mapped, mutable UserProfile list with total count, total defaulting to 0.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class PagedList(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("list")
    var list: List<UserProfile>? = null
)
