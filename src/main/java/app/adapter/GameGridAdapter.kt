package app.adapter

import android.widget.ImageView
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * The live room's game grid (four columns in the games dialogs): one cell per [GameInfo], its icon
 * over its name. [sourceId] is the dialogs' "room type" argument (-1 when absent), kept as given.
 * A tap on a cell goes to the item-click listener, set under either of the names the dialogs use.
 */
class GameGridAdapter(val sourceId: Int) : ContentAdapterBase(R.layout.item_game_grid) {

    /** The item-click listener, as the game list dialog sets it. */
    var itemClickListener: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    /** The item-click listener, as the live games dialog sets it. */
    var onItemClick: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val game = item as? GameInfo ?: return
        ImageLoader.loadUrl(holder.getView<ImageView>(R.id.game_grid_icon), game.icon)
        holder.setText(R.id.game_grid_name, game.gameName)
    }
}
