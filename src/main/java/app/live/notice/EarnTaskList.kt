/*
 * Carries the list of earn-task entries read from the task_list key. Two instances are equal when
 * their lists hold equal entries in the same order, with each entry compared by LiveEarnTaskInfo's
 * own equals.
 */
package app.live.notice

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveEarnTaskInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class EarnTaskList:NotificationCmd() {
    /**
     * 任务列表
     *
     */
    @SerializedName("task_list")
    val taskList: MutableList<LiveEarnTaskInfo> = mutableListOf()

    /**
     * Builds the text from a decoded label, the list's own string form and a literal closing
     * parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("ERmiahLsd=rkesftCTaatsnser(k")}$taskList)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EarnTaskList) return false
        if (this.taskList != other.taskList) return false
        return true
    }

    override fun hashCode(): Int {
        // Gson may leave the list null
        var result = this.taskList?.hashCode() ?: 0
        return result
    }

}
