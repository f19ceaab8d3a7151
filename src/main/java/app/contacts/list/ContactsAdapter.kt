package app.contacts.list

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.session7.SessionSyncImpl
import com.prirerex.lite.vibe.app.R
import im.message.ChatMessage

/**
 * The recent contacts a relationship invite can go to (RelationshipTypeDialogFragment): one row per
 * [ChatMessage] with the contact's avatar and name; a tap hands the row's contact to [onSelect].
 * [source] is the contact list the rows come from (its current rows are shown at once; the
 * dialog's observer hands the later ones through [submit]).
 */
class ContactsAdapter(
    @JvmField val source: SessionSyncImpl,
    private val onSelect: (ChatMessage) -> Unit
) : ContentAdapterBase(R.layout.item_contact_user, ArrayList(source.items.value)) {

    init {
        setOnItemClickListener(object : ContentAdapterBase.Listener {
            override fun onContentItemClick(adapter: ContentAdapterBase, view: android.view.View, position: Int) {
                val contact = getItem(position) as? ChatMessage ?: return
                onSelect(contact)
            }
        })
    }

    /** Shows [contacts] in place of the current rows. */
    fun submit(contacts: List<ChatMessage>) {
        setNewData(ArrayList(contacts))
    }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val contact = item as? ChatMessage ?: return
        val avatar = holder?.getView<ImageView>(R.id.ivAvatar) ?: return
        ImageLoader.loadAvatar(avatar.context, avatar, contact.avatarUrl)
        holder.getView<TextView>(R.id.tvName)?.text = (contact.sender as? im.message.MessageSender.UserSender)?.nickname?.takeIf { it.isNotEmpty() } ?: contact.userId
    }
}
