package app.contacts.list

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.live2.UserInfo2
import com.prirerex.lite.vibe.app.R

/**
 * The game tab's row of live rooms that play a game (IxbeNiaFragment2's sortAdapter, fed from the
 * shell service's game list): one cell per [UserInfo2], the host's avatar over the host's name, in
 * the game grid's cell. A tap goes to the item-click listener (the fragment enters that room).
 */
class GameListAdapter : ContentAdapterBase(R.layout.item_game_grid) {

    /** The item-click listener, under the name the game tab sets it by. */
    var onItemClick: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val room = item as? UserInfo2 ?: return
        ImageLoader.loadUrl(holder.getView<ImageView>(R.id.game_grid_icon), room.avatarUrl)
        holder.setText(R.id.game_grid_name, room.nickname)
    }
}
