/*
 * Binds one game reward in the compact layout, following the same steps as the full reward adapter
 * with other view ids. The image loads with a fallback drawable, the day count shows only for
 * decoration rewards, and the amount only for coin rewards.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.core4.AppResources
import app.image5.ImageLoader
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardContentInfo
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder as ContentViewHolder

/**
 * 奖励物品适配器
 *
 */
class RewardItemCompactAdapter : ContentAdapterBase(R.layout.shj, null) {

    /**
     * Text is set on both labels for every item before visibility is decided, so a reward of any
     * other type shows only its image.
     */
    override fun convert(viewHolder: ContentViewHolder, item: Any?) {
        val rewardItem = item as PlayGameRewardContentInfo
        val imageView = viewHolder.getView(R.id.dzw) as ImageView
        val dstImage = imageView
        val companion = ImageLoader
        companion.loadImageWithDefaults(
            context,
            dstImage,
            rewardItem.itemDisplayUrl,
            R.mipmap.sub
        )
        val daysText = viewHolder.getView(R.id.hc4) as TextView
        val daysLabel = daysText
        val daysFormat = AppResources.getString(R.string.j11)
        // The day count fills the j11 format string from resources.
        daysLabel.text = daysFormat.format(rewardItem.effectiveDay)
        val visibilityView = daysLabel
        val isDecoration = rewardItem.itemType == "decoration"
        ViewAndNetUtil.setVisibleOrGone(visibilityView, isDecoration)
        val amountText = viewHolder.getView(R.id.hc_) as TextView
        val amountLabel = amountText
        // The amount is formatted by formatCountLarge before display.
        val formattedAmount = ViewAndNetUtil.formatCountLarge(rewardItem.itemAmount)
        amountLabel.text = formattedAmount
        val amountVisibilityView = amountLabel
        val isCoin = rewardItem.itemType == "coin"
        ViewAndNetUtil.setVisibleOrGone(amountVisibilityView, isCoin)
    }
}
