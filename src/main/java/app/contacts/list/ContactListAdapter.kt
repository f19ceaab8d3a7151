package app.contacts.list

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The user search's result list (SearchFragment): one row per [UserInfo] with its avatar and
 * name, paged through the base's load-more and shown with its empty view.
 */
class ContactListAdapter : ContentAdapterBase(R.layout.item_contact_user, null) {

    /** The rows as users (the base's list; the search only ever adds UserInfo). */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getUsers")
    val data: MutableList<UserInfo>
        get() = getData() as MutableList<UserInfo>

    /** Told of row taps; setting it registers it with the list. */
    var clickListener: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val info = item as? UserInfo ?: return
        val avatar = holder?.getView<ImageView>(R.id.ivAvatar) ?: return
        ImageLoader.loadAvatar(avatar.context, avatar, info.avatarUrl)
        holder.getView<TextView>(R.id.tvName)?.text = info.displayName
    }
}
