package chatlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatmodel.ChatMessage

/**
 * The live room chat's message list (LiveRoomChatFragment): one text row per [ChatMessage], showing
 * the message's [ChatMessage.displayText]. The room's chat settings, its id (the params' roomId(),
 * -1 without params) and the four row delegates (user, gift, seat and host rows) are kept for the
 * rows; the fragment sets the click callbacks. [append] adds a message as it arrives from the chat
 * flow (a null message only tells the list that scrolling has stopped).
 */
class ChatMessageAdapter(
    val settings: Any?,
    val roomId: Any,
    vararg val delegates: Any
) : RecyclerView.Adapter<ChatMessageAdapter.MessageHolder>() {

    /** The messages shown, in order. */
    val messages: MutableList<ChatMessage> = ArrayList()

    /** True while the list is being scrolled by the user (the last [append] said so). */
    var scrolling: Boolean = false
        private set

    var itemAction: ((ChatMessage) -> Unit)? = null
    var onLinkClick: ((String?) -> Unit)? = null
    var onBannerLinkClick: ((String?) -> Unit)? = null
    var onGameCardClick: ((String?, Boolean) -> Unit)? = null
    var onUserPanelClick: (() -> Unit)? = null
    var onMicPanelClick: (() -> Unit)? = null
    var onGreetClick: ((String?, String?) -> Unit)? = null
    var onSystemTipClick: ((String?, String?, String?) -> Unit)? = null
    var onProfileClick: ((String) -> Unit)? = null

    /** Adds [message] at the end (when there is one) and keeps the scrolling state. */
    fun append(isScrolling: Boolean, message: ChatMessage?) {
        scrolling = isScrolling
        if (message != null) add(message)
    }

    fun add(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    /** Puts [list] into the messages at [index] (the room's kept messages when it is shown again). */
    fun setMessages(index: Int, list: List<ChatMessage>) {
        messages.addAll(index.coerceIn(0, messages.size), list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        holder.text.text = message.displayText()
        holder.text.setOnClickListener { itemAction?.invoke(message) }
    }

    class MessageHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
