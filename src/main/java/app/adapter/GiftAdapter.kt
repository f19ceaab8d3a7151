package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ItemViewHolder as ContentViewHolder
import app.image5.ImageLoader
import app.live.model2.RewardUser
import com.prirerex.lite.vibe.app.R

/**
 * The gift round's best senders on the room's want-gift card (PrinoLiaFragment): a horizontal row
 * per [RewardUser] with the avatar and the count of gifts sent. A tap on the avatar goes to
 * [callback] as a child click (the card opens that user's profile).
 */
class GiftAdapter : ContentAdapterBase(R.layout.item_gift_round_user, null) {

    /** The child-click listener for the avatar; null = taps do nothing. */
    var callback: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }

    init {
        addChildClickViewIds(R.id.gift_round_user_avatar)
    }

    override fun convert(holder: ContentViewHolder, item: Any?) {
        val user = item as RewardUser
        val avatar = holder.getView(R.id.gift_round_user_avatar) as ImageView
        ImageLoader.loadAvatar(avatar.context, avatar, user.avatarUrl)
        val count = holder.getView(R.id.gift_round_user_count) as TextView
        count.text = (user.giftNums ?: 0).toString()
    }
}
