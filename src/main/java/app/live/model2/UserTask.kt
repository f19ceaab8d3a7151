package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped pairing of a user's uid with a task name, both null by default.
 */
data class UserTask (
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("task_name") val taskName: String? = null
)
