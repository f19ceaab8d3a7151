/*
 * Binds one game reward row. It loads the reward image with a fallback drawable and fills a
 * day-count label and an amount label. The day label shows only for decoration rewards and the
 * amount only for coin rewards.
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
class RewardItemAdapter : ContentAdapterBase(R.layout.she, null) {

    /**
     * Both labels are filled for every item and then hidden by type, so any other item type shows
     * only the image.
     */
    override fun convert(viewHolder: ContentViewHolder, item: Any?) {
        val rewardItem = item as PlayGameRewardContentInfo
        val imageView = viewHolder.getView(R.id.dzy) as ImageView
        val dstImage = imageView
        val companion = ImageLoader
        companion.loadImageWithDefaults(
            context,
            dstImage,
            rewardItem.itemDisplayUrl,
            R.mipmap.sub
        )
        val daysText = viewHolder.getView(R.id.hc8) as TextView
        val daysLabel = daysText
        val daysFormat = AppResources.getString(R.string.j11)
        // effectiveDay is inserted into the j11 format string taken from resources.
        daysLabel.text = daysFormat.format(rewardItem.effectiveDay)
        val visibilityView = daysLabel
        val isDecoration = rewardItem.itemType == "decoration"
        ViewAndNetUtil.setVisibleOrGone(visibilityView, isDecoration)
        val amountText = viewHolder.getView(R.id.hc5) as TextView
        val amountLabel = amountText
        // itemAmount goes through formatCountLarge before it reaches the label.
        val formattedAmount = ViewAndNetUtil.formatCountLarge(rewardItem.itemAmount)
        amountLabel.text = formattedAmount
        val amountVisibilityView = amountLabel
        val isCoin = rewardItem.itemType == "coin"
        ViewAndNetUtil.setVisibleOrGone(amountVisibilityView, isCoin)
    }
}
