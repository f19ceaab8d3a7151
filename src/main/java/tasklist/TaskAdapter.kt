package tasklist

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.live.model2.TaskItem
import com.prirerex.lite.vibe.app.R

/**
 * The fans-room task list of RoomTasksFragment: one row per [TaskItem] — its icon, name, description and
 * progress (current/total).
 */
class TaskAdapter : ContentAdapterBase(R.layout.item_room_task) {

    /** Shows [tasks] (none when null). */
    fun submit(tasks: List<TaskItem>?) {
        setNewData(tasks ?: emptyList<TaskItem>())
    }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val task = item as TaskItem? ?: return
        holder ?: return
        holder.setText(R.id.task_name, task.taskName)
        holder.setText(R.id.task_desc, task.taskDesc)
        holder.setText(R.id.task_progress, "${task.curProgress}/${task.totalProgress}")
        holder.getView<ImageView>(R.id.task_icon)?.let {
            ImageLoader.load(it.context, it, task.taskIcon)
        }
    }
}
