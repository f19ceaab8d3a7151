package app.adapter

import android.widget.ImageView
import app.image5.ImageLoader
import app.model5.Item
import com.prirerex.lite.vibe.app.R

/**
 * The new-user task list of the live sidebar (LiveSidebarDialog): one row per task [Item] in the
 * tree's task row (item_room_task) — its icon, title and subtitle. Item mirrors the Wire task
 * (NewUserPartyRoomTaskDetail) field by field, so its third text ([Item.description]) is the task's
 * icon, as NewUserTaskPanel reads [Item.url] as the background image and [Item.iconUrl] as a colour.
 * Taps go to the item-click listener the dialog sets (MultiListener kind 4).
 */
class ContentAdapter : ContentAdapterBase(R.layout.item_room_task) {

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val task = item as Item? ?: return
        holder ?: return
        holder.setText(R.id.task_name, task.title)
        holder.setText(R.id.task_desc, task.subtitle)
        holder.getView<ImageView>(R.id.task_icon)?.let {
            ImageLoader.load(it.context, it, task.description)
        }
    }
}
