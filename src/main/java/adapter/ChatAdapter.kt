package adapter

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.chat.attachment.CallInviteAttachment
import app.chat.attachment.DeeplinkAttachment
import app.chat.attachment.GiftMsgAttachment
import app.image.ImageLoader
import chat.item.AttachmentItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.R

/**
 * The call chat's message list (CallChatFragment): one row per message, by the item's type
 * (AttachmentItem.getItemType): a call invite or a link shows its message text, a gift shows its
 * name and icon; other messages show an empty row.
 */
class ChatAdapter : ContentAdapterBase(R.layout.item_call_chat_message) {

    /** The peer's chat frame, handed over by the call chat's user-info loader (UserInfoLoader); the rows don't read it. */
    @JvmField
    var chatFrame: BagResItem? = null

    override fun bind(holder: ItemViewHolder, item: Any?) {
        val attachment = (item as? AttachmentItem)?.attachment
        val icon = holder.getView<ImageView>(R.id.call_chat_icon)
        when (attachment) {
            is CallInviteAttachment -> {
                holder.setText(R.id.call_chat_text, attachment.msg ?: "")
                holder.setVisible(R.id.call_chat_icon, false)
            }
            is GiftMsgAttachment -> {
                holder.setText(R.id.call_chat_text, attachment.giftName)
                ImageLoader.loadImage(0, icon, attachment.iconUrl)
                holder.setVisible(R.id.call_chat_icon, true)
            }
            is DeeplinkAttachment -> {
                holder.setText(R.id.call_chat_text, attachment.msg ?: "")
                holder.setVisible(R.id.call_chat_icon, false)
            }
            else -> {
                holder.setText(R.id.call_chat_text, "")
                holder.setVisible(R.id.call_chat_icon, false)
            }
        }
    }
}
