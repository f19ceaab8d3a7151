package rank

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.live.model2.RewardRankEntry
import com.prirerex.lite.vibe.app.R

/**
 * The game reward rank float's rows (GameRankFloatAnimView's list): one row per
 * [RewardRankEntry], its rank, the user's avatar and nickname, and the coins won.
 */
class CacheIndex : ContentAdapterBase(R.layout.item_reward_rank) {

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val entry = item as? RewardRankEntry ?: return
        holder.setText(R.id.reward_rank_position, entry.rank.toString())
        ImageLoader.loadUrl(holder.getView<ImageView>(R.id.reward_rank_avatar), entry.avatarUrl)
        holder.setText(R.id.reward_rank_name, entry.nickname ?: "")
        holder.setText(R.id.reward_rank_coins, entry.rewardCoins.toString())
    }
}
