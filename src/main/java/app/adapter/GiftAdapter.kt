package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.ItemViewHolder as ContentViewHolder
import app.image5.ImageLoader
import app.live.model2.GiftRecord
import app.live.model2.GiftRoundInfo
import app.live.model2.RewardUser
import com.prirerex.lite.vibe.app.R

/**
 * The gift round's best senders on the room's want-gift card (PrinoLiaFragment): a horizontal row
 * per [RewardUser] with the avatar and the count of gifts sent. A tap on the avatar goes to
 * [callback] as a child click (the card opens that user's profile).
 */
class GiftAdapter() : ContentAdapterBase(R.layout.item_gift_round_user, null) {

    /** The child-click listener for the avatar; null = taps do nothing. */
    var callback: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }

    init {
        addChildClickViewIds(R.id.gift_round_user_avatar)
    }

    /**
     * The room gift card's gift list (LiveRoomCardHolder.setGiftList): a [GiftRoundInfo] row shows the
     * gift's icon and the number of senders, and a tap on it hands the round to [onRoundClick] (the card
     * opens the guest panel with that round's senders); a [GiftRecord] row (the anchor's give records,
     * which RoomListLoader hands the same list) shows the gift's icon and count.
     */
    constructor(context: Context, onRoundClick: (GiftRoundInfo) -> Unit) : this() {
        this.context = context
        setOnItemClickListener(object : ContentAdapterBase.Listener {
            override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
                val round = adapter.getItem(position) as? GiftRoundInfo ?: return
                onRoundClick(round)
            }
        })
    }

    override fun convert(holder: ContentViewHolder, item: Any?) {
        if (item is GiftRoundInfo) {
            val icon = holder.getView(R.id.gift_round_user_avatar) as ImageView
            ImageLoader.loadUrl(icon, item.giftIconUrl)
            val senders = holder.getView(R.id.gift_round_user_count) as TextView
            senders.text = item.avatarUrls.size.toString()
            return
        }
        if (item is GiftRecord) {
            val icon = holder.getView(R.id.gift_round_user_avatar) as ImageView
            ImageLoader.loadUrl(icon, item.giftIconUrl)
            val count = holder.getView(R.id.gift_round_user_count) as TextView
            count.text = item.giftNums.toString()
            return
        }
        val user = item as RewardUser
        val avatar = holder.getView(R.id.gift_round_user_avatar) as ImageView
        ImageLoader.loadAvatar(avatar.context, avatar, user.avatarUrl)
        val count = holder.getView(R.id.gift_round_user_count) as TextView
        count.text = (user.giftNums ?: 0).toString()
    }
}
