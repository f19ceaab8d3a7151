package reward

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.country2.ResourceReward
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * The rewards of a popup (GridItemDialog's grid): one cell per [ResourceReward], its icon over its name and
 * amount.
 */
class RewardAdapter : ContentAdapterBase(R.layout.item_reward_grid) {

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val reward = item as? ResourceReward ?: return
        val icon = holder.getView<ImageView>(R.id.reward_grid_icon)
        Glide.with(icon).load(reward.res_icon).into(icon)
        holder.setText(R.id.reward_grid_name, reward.res_name)
        holder.setText(R.id.reward_grid_amount, "x" + reward.amount + reward.amount_unit)
    }
}
