package app.adapter

import android.widget.ImageView
import app.image5.ImageLoader
import app.live.model2.FunctionEntrance
import com.prirerex.lite.vibe.app.R

/**
 * The live games dialog's row of function entries (the game list's function_entrance_list): one
 * cell per [FunctionEntrance], its icon over its name, in the game grid's cell. A tap goes to the
 * item-click listener.
 */
class GameListAdapter : ContentAdapterBase(R.layout.item_game_grid) {

    /** The item-click listener, under the name the live games dialog sets it by. */
    var onItemClick: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val entry = item as? FunctionEntrance ?: return
        ImageLoader.loadUrl(holder.getView<ImageView>(R.id.game_grid_icon), entry.icon)
        holder.setText(R.id.game_grid_name, entry.name)
    }
}
