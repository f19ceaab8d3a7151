/*
 * Gson-mapped manager page: a total count and a nullable list of UserDetailInfo.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class ManagerListResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("manager_list") val managerList: List<UserDetailInfo>? = ArrayList()
)
