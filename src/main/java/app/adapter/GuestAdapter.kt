package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image5.ImageLoader
import app.live.model2.GiftSenderInfo
import com.prirerex.lite.vibe.app.R

/**
 * The guest panel's rows on the room's gift card (LiveRoomCardHolder.setGuestList): the senders of one
 * gift round, one [GiftSenderInfo] a row with the sender's avatar and the number of gifts sent, in the
 * row layout the card's want-gift list uses. Rows of another type are left blank.
 */
class GuestAdapter(context: Context) : ContentAdapterBase(R.layout.item_gift_round_user, null) {

    init {
        this.context = context
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val sender = item as? GiftSenderInfo ?: return
        val avatar = holder.getView(R.id.gift_round_user_avatar) as ImageView
        ImageLoader.loadAvatar(avatar.context, avatar, sender.avatarUrl)
        val count = holder.getView(R.id.gift_round_user_count) as TextView
        count.text = sender.giftNums.toString()
    }
}
