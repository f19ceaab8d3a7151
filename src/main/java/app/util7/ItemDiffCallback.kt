package app.util7

import androidx.recyclerview.widget.DiffUtil
import im.message.ChatMessage

object ItemDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    /**
     * Items match only when they are equal. Contents compare only userId, so other field changes
     * do not rebind.
     */
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem.userId == newItem.userId
}
