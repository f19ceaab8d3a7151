package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.image5.ImageLoader
import app.live.model2.GiftRoundInfo
import app.live.model2.GiftSenderInfo
import com.prirerex.lite.vibe.app.R

/**
 * The rank panel's rows on the room's gift card (LiveRoomCardHolder.setRankList): a [GiftSenderInfo] row
 * shows its place, avatar, nickname and gift count, and a tap on it hands the sender's uid to
 * [onUserClick] (the card opens that user's profile dialog); a [GiftRoundInfo] row (the achieved rounds,
 * which RoomListLoader hands this list) shows its place, the gift's icon, the finish time and the number
 * of senders. Rows of another type are left blank.
 */
class RankAdapter(context: Context, private val onUserClick: (String) -> Unit) :
    ContentAdapterBase(R.layout.item_reward_rank, null) {

    init {
        this.context = context
        setOnItemClickListener(object : ContentAdapterBase.Listener {
            override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
                val sender = adapter.getItem(position) as? GiftSenderInfo ?: return
                onUserClick(sender.userId)
            }
        })
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        if (item is GiftRoundInfo) {
            holder.setText(R.id.reward_rank_position, (holder.layoutPosition + 1).toString())
            ImageLoader.loadUrl(holder.getView<ImageView>(R.id.reward_rank_avatar), item.giftIconUrl)
            holder.setText(R.id.reward_rank_name, item.finishTime)
            holder.setText(R.id.reward_rank_coins, item.avatarUrls.size.toString())
            return
        }
        val sender = item as? GiftSenderInfo ?: return
        holder.setText(R.id.reward_rank_position, (holder.layoutPosition + 1).toString())
        ImageLoader.loadAvatar(holder.itemView.context, holder.getView<ImageView>(R.id.reward_rank_avatar), sender.avatarUrl)
        holder.setText(R.id.reward_rank_name, sender.nickname)
        holder.setText(R.id.reward_rank_coins, sender.giftNums.toString())
    }
}
