package app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.adapter.CampaignRewardItem

/**
 * The rewards of the campaign reward dialog (RewardDialogFragment's grid): one cell per [CampaignRewardItem],
 * its icon over its text (the cell layout of the reward grid; its amount line stays empty).
 */
class CampaignRewardAdapter : ContentAdapterBase(R.layout.item_reward_grid) {

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val reward = item as? CampaignRewardItem ?: return
        val icon = holder.getView<ImageView>(R.id.reward_grid_icon)
        Glide.with(icon).load(reward.imageUrl).into(icon)
        holder.setText(R.id.reward_grid_name, reward.text)
    }
}
