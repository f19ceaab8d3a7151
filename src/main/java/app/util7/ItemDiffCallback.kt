package app.util7

import androidx.recyclerview.widget.DiffUtil
import im.message.ChatMessage

object ItemDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    /**
     * Items match by userId. Contents compare full equality, so any field change
     * rebinds.
     */
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem.userId == newItem.userId
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem == newItem
}
