package gamelist

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.game.model.GameCard
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R

/**
 * The games of one category (GameCategoryDetailActivity's two-column grid): one cell per
 * [GameCard], its game's icon over its name, in the game grid's cell. Pages come through the
 * base's paging (setNewData / addData, loadMoreComplete / loadMoreEnd); a tap goes to the
 * item-click listener.
 */
class GameCategoryAdapter : ContentAdapterBase(R.layout.item_game_grid) {

    /** Sets the item-click listener (the name the category screen uses). */
    fun setOnItemClick(listener: Listener?) = setOnItemClickListener(listener)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val game = (item as? GameCard)?.game ?: return
        ImageLoader.loadUrl(holder.getView<ImageView>(R.id.game_grid_icon), game.getIcon())
        holder.setText(R.id.game_grid_name, game.getName())
    }
}
