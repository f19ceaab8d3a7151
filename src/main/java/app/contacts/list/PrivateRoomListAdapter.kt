package app.contacts.list

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo

/**
 * The private room list's rows (PrivateRoomListFragment; declared nowhere in the tree, written from that screen and
 * its row handler ListenerHub kind 3): one [PrivateRoomInfo] per row — the host's avatar, the room's title and its
 * theme's name — paged with ContentAdapterBase's load-more. A tap on the row's call button goes to [itemListener] as a
 * child click (the handler reads the row's uid and theme and starts the call).
 */
class PrivateRoomListAdapter : ContentAdapterBase(R.layout.item_private_room, null) {

    /** The child-click listener for the call button; null = taps do nothing. */
    var itemListener: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }

    /** The rows as the rooms they are (the row handler reads them as `data`). */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getRooms")
    val data: MutableList<PrivateRoomInfo>
        get() = getItems() as MutableList<PrivateRoomInfo>

    init {
        addChildClickViewIds(R.id.private_room_call)
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val room = item as PrivateRoomInfo
        (holder.getView(R.id.private_room_title) as? TextView)?.text = room.title ?: room.userInfo?.nickname
        (holder.getView(R.id.private_room_theme) as? TextView)?.text = room.useTheme?.themeName
        (holder.getView(R.id.private_room_avatar) as? ImageView)?.let {
            Glide.with(it).load(room.userInfo?.avatarUrl).into(it)
        }
    }
}
