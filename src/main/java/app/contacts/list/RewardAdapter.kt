package app.contacts.list

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo

/**
 * The recharge dialog's reward grid: one cell per [RechargeRewardInfo.Reward], its icon over its name and
 * count (the reward grid cell the popups' reward grid uses).
 */
class RewardAdapter : ContentAdapterBase(R.layout.item_reward_grid) {

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val reward = item as? RechargeRewardInfo.Reward ?: return
        val icon = holder.getView<ImageView>(R.id.reward_grid_icon)
        Glide.with(icon).load(reward.icon).into(icon)
        holder.setText(R.id.reward_grid_name, reward.name)
        holder.setText(R.id.reward_grid_amount, "x" + reward.count)
    }
}
