/*
 * Gson-mapped call participant whose constructor parameters take their JSON keys from
 * @SerializedName, such as avatar_url and user_type.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CallUser(
    @SerializedName("uid") var uid: String?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("avatar_url") var avatarUrl: String?,
    @SerializedName("user_type") var userType: Int,
    @SerializedName("user_gender") var userGender: String?,
    @SerializedName("age") val age: Int,
    @SerializedName("address") val address: String?,

) {
    /**
     * Calls that use named arguments such as CallUser(id = ..., name = ...) resolve to this
     * invoke, which passes each value in the same order to the primary constructor.
     */
    companion object {
        /** The call flow's names for the same fields: id, name, avatar, callType (the user type), gender. */
        operator fun invoke(
            id: String?,
            name: String?,
            avatar: String?,
            callType: Int,
            gender: String?,
            age: Int,
            address: String?,
        ): CallUser = CallUser(id, name, avatar, callType, gender, age, address)
    }
}
