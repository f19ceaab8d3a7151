package adapter

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyHistoryItem

/**
 * The user's lucky-gift draw history in the rank dialog (PromoteHeaderListFragment, which adds its
 * header view above the rows): one row per [LuckyHistoryItem] — the gift's icon and count, what
 * the draw cost and what it won.
 */
class PromoteHeaderAdapter : ContentAdapterBase(R.layout.item_lucky_history) {

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val record = item as LuckyHistoryItem? ?: return
        holder ?: return
        holder.getView<ImageView>(R.id.lucky_history_icon)?.let {
            Glide.with(it).load(record.giftUrl).into(it)
        }
        holder.setText(R.id.lucky_history_count, record.giftCount)
        holder.setText(R.id.lucky_history_cost, record.cost.toString())
        holder.setText(R.id.lucky_history_rewards, record.rewards.toString())
    }
}
