/*
 * Gson-mapped task with id, name, description, icon and status; progress comes as cur_progress
 * over total_progress, e.g. 3 and 10, ints defaulting to 0.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class TaskItem(
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("task_name")
    val taskName: String? = null,
    @SerializedName("task_desc")
    val taskDesc: String? = null,
    @SerializedName("task_icon")
    val taskIcon: String? = null,
    @SerializedName("cur_progress")
    val curProgress: Int = 0,
    @SerializedName("total_progress")
    val totalProgress: Int = 0,
    @SerializedName("status")
    val status: Int = 0
)
