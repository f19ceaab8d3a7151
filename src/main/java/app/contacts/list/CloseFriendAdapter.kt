package app.contacts.list

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.user.CloseFriendInfo

/**
 * A profile's close-friend slots (the profile screen hands it three [CloseFriendEvent]s): a Select or Remove slot
 * shows the friend's avatar and name, and a tap hands the friend to [onFriendRelationClick] (through
 * CloseFriendSelectHandler / CloseFriendRemoveHandler); a Dismiss slot is empty, and a tap runs [onAddFriendClick].
 */
class CloseFriendAdapter : ContentAdapterBase(R.layout.item_close_friend, null) {

    /** Run when an empty slot is tapped. */
    var onAddFriendClick: (() -> Unit)? = null

    /** Run with the friend of a tapped Select or Remove slot. */
    var onFriendRelationClick: ((CloseFriendInfo) -> Unit)? = null

    /** [onFriendRelationClick], under the name the row handlers read. */
    val callback: ((CloseFriendInfo) -> Unit)?
        get() = onFriendRelationClick

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val event = item as? CloseFriendEvent ?: return
        if (holder == null) return
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        val friend = when (event) {
            is CloseFriendEvent.Select -> event.friend
            is CloseFriendEvent.Remove -> event.friend
            CloseFriendEvent.Dismiss -> null
        }
        holder.setText(R.id.tvName, friend?.targetUserInfo?.nickName.orEmpty())
        if (friend != null) {
            ImageLoader.loadWithPlaceholder(avatar.context, avatar, friend.targetUserInfo?.avatarUrl)
        } else {
            avatar.setImageDrawable(null)
        }
        val onClick: (android.view.View) -> Unit = when (event) {
            is CloseFriendEvent.Select -> CloseFriendSelectHandler(this, event)
            is CloseFriendEvent.Remove -> CloseFriendRemoveHandler(this, event)
            CloseFriendEvent.Dismiss -> { _ -> onAddFriendClick?.invoke() }
        }
        holder.itemView.setOnClickListener { onClick(it) }
    }
}
