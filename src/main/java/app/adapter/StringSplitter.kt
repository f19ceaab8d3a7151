package app.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader
import app.live.model2.UserDetailInfo
import com.prirerex.lite.vibe.app.R

/**
 * The live room's manager list (LiveUtilPanel's dialog): one row per manager with avatar and
 * name; the row's remove button hands the manager's user id to [launcher], which asks for
 * confirmation and removes the manager.
 */
class StringSplitter(val context: Context) : ContentAdapterBase(R.layout.item_room_manager) {

    /** Told the user id of the manager whose remove button was tapped. */
    var launcher: ((String) -> Unit)? = null

    override fun bind(holder: ItemViewHolder, item: Any?) {
        val manager = item as? UserDetailInfo ?: return
        holder.setText(R.id.room_manager_name, manager.nickname ?: "")
        ImageLoader.loadImage(0, holder.getView<ImageView>(R.id.room_manager_avatar), manager.avatarUrl)
        holder.getView<ImageView>(R.id.room_manager_remove).setOnClickListener {
            launcher?.invoke(manager.userId)
        }
    }
}
