package app.adapter

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveEarnTaskInfo

/**
 * The room's earn-task list (EarnTaskHolder): one [LiveEarnTaskInfo] a row in the tree's task row
 * (item_room_task), with the task's code and the rewards earned on it so far. The holder reads the
 * rows back by code as a typed [getData].
 */
class EarnTaskAdapter : ContentAdapterBase(R.layout.item_room_task, null) {

    @Suppress("UNCHECKED_CAST")
    override fun getData(): List<LiveEarnTaskInfo> = super.getData() as List<LiveEarnTaskInfo>

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val task = item as? LiveEarnTaskInfo ?: return
        holder.setText(R.id.task_name, task.code ?: "")
        holder.setText(R.id.task_desc, task.currentRewards.toString())
    }
}
