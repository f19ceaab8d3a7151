package emoji

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.live.model2.EmojiInfo
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * One page of the room's emoji panel (LiveTabsFragment's tabs, fed from the room's emoji groups):
 * one cell per [EmojiInfo], its still image over its name. A tap goes to the item-click listener,
 * which LiveTabsFragment sets as [itemCallback] and which posts the tapped emoji.
 */
class EmojiAdapter : ContentAdapterBase(R.layout.item_live_emoji) {

    /** The item-click listener, under the name the emoji tabs set it by. */
    var itemCallback: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val emoji = item as? EmojiInfo ?: return
        val icon = holder.getView<ImageView>(R.id.live_emoji_icon)
        Glide.with(icon).load(emoji.staticUrl).into(icon)
        holder.setText(R.id.live_emoji_name, emoji.name ?: "")
    }
}
