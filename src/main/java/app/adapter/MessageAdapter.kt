package app.adapter

import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.attachment.BaseAttachment
import app.user3.UserRepository2
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.prirerex.lite.vibe.app.R

/**
 * The call history list (MessageHistoryFragment): one row per call message with what the message
 * carries — the peer of its session (avatar and name when the user is cached, else the account),
 * the attachment's summary (or the message text) and the time. Paged through the base's load-more
 * and shown with its empty view.
 */
class MessageAdapter : ContentAdapterBase(R.layout.item_message_history, null) {

    /** The rows as messages (the base's list; the history only ever adds IMMessage). */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getMessages")
    val data: MutableList<IMMessage>
        get() = getData() as MutableList<IMMessage>

    /** The base's load-more, with a plain block asked for the next page. */
    fun setOnLoadMoreListener(onLoadMore: () -> Unit, recyclerView: RecyclerView?) {
        setOnLoadMoreListener(object : Listener {
            override fun onLoadMoreRequested() {
                onLoadMore()
            }
        }, recyclerView)
    }

    /** Adds a page of messages after the rows already shown. */
    fun appendMessages(messages: List<IMMessage>) {
        addData(ArrayList(messages))
    }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val message = item as? IMMessage ?: return
        val view = holder ?: return
        val account = message.sessionId
        val user = if (account != null) UserRepository2.getCachedUser(account) else null
        view.getView<ImageView>(R.id.ivAvatar)?.let { avatar ->
            Glide.with(avatar).load(user?.avatarUrl).into(avatar)
        }
        view.getView<TextView>(R.id.tvName)?.text = user?.displayName ?: account
        view.getView<TextView>(R.id.tvContent)?.text =
            (message.attachment as? BaseAttachment)?.summary ?: message.content
        view.getView<TextView>(R.id.tvTime)?.text = DateUtils.formatDateTime(
            view.itemView.context,
            message.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME,
        )
    }
}
