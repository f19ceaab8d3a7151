package app.ui9

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.live.model2.TaskItem2
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * The fans-club task list (FansClueFragment): one row per [TaskItem2] on the room task row layout — its icon, its
 * description and how many times it was done (the task carries no name or target, so those stay empty).
 */
class ClueAdapter : ContentAdapterBase(R.layout.item_room_task) {

    /** Shows [items] (none when null). */
    fun setItems(items: List<TaskItem2>?) {
        setNewData(items ?: emptyList<TaskItem2>())
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val task = item as? TaskItem2 ?: return
        holder.setText(R.id.task_desc, task.taskDesc)
        holder.setText(R.id.task_progress, task.finishCount.toString())
        val icon = holder.getView<ImageView>(R.id.task_icon)
        Glide.with(icon).load(task.taskIcon).into(icon)
    }
}
