/*
 * Gson-mapped reply to a user deletion request; if a field is missing from the JSON, the defaults
 * are -1 and false.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.account

import com.google.gson.annotations.SerializedName

data class DeleteUserResponse(
    @SerializedName("regret_period")
    val regretPeriod: Int = -1,
    @SerializedName("can_restore")
    val canRestore: Boolean = false,
)
