/*
 * DiffUtil callback over two emoji lists, where identity is the emojiId and contents also compare
 * name, static URL and gif URL.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.live.model2.EmojiInfo

class ItemDiffCallback(val oldList: List<EmojiInfo>, val newList: List<EmojiInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList[oldItemPosition].emojiId == newList[newItemPosition].emojiId
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Any change to one of these four fields makes DiffUtil treat the same emoji as changed
        // and rebind it.
        return oldItem.emojiId == newItem.emojiId &&
                oldItem.name == newItem.name &&
                oldItem.staticUrl == newItem.staticUrl &&
                oldItem.gifUrl == newItem.gifUrl

    }

}
