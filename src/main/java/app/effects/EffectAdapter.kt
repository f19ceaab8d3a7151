package app.effects

import android.view.View
import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.dispatch3.MultiTaskRunnable
import app.game.model.GameCard
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView

/**
 * The game tab's recommended games (IxbeNiaFragment2's gameAdapter, fed from the lobby's reco
 * list): one cell per [GameCard], the card's lobby animation over the game's name when the card
 * has one (loaded as MultiTaskRunnable's kind 2 loads it), the game's icon otherwise.
 * [effectViews] keeps the cells' effect views, so the tab can stop their animations on a refresh.
 * A tap goes to the item-click listener.
 */
class EffectAdapter : ContentAdapterBase(R.layout.item_game_effect) {

    /** The effect views of the cells bound so far. */
    @JvmField
    val effectViews: MutableSet<AnimEffectView> = LinkedHashSet()

    /** The item-click listener, under the name the game tab sets it by. */
    var onItemClick: Listener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val card = item as? GameCard ?: return
        val effect = holder.getView<AnimEffectView>(R.id.game_effect_anim)
        val icon = holder.getView<ImageView>(R.id.game_effect_icon)
        effectViews.add(effect)
        val animated = !card.icon?.lobby_reco_ani_img.isNullOrEmpty()
        effect.visibility = if (animated) View.VISIBLE else View.GONE
        icon.visibility = if (animated) View.GONE else View.VISIBLE
        if (animated) {
            effect.post(MultiTaskRunnable(2, effect, card))
        } else {
            ImageLoader.loadUrl(icon, card.game?.getIcon())
        }
        holder.setText(R.id.game_effect_name, card.game?.getName() ?: "")
    }
}
