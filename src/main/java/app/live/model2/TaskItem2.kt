/*
 * Gson-mapped task item with id, icon, description and a finish count read from finish_cnt; every
 * field is var, so edits after parsing change equals and hashCode.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class TaskItem2 (
    @SerializedName("task_id") var taskId: String? = StringDecoder.decode(""),
    @SerializedName("task_icon") var taskIcon: String? = StringDecoder.decode(""),
    @SerializedName("task_desc") var taskDesc: String? = StringDecoder.decode(""),
    @SerializedName("finish_cnt") var finishCount: Int = 0,
)
