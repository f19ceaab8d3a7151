/*
 * Applies each new gift-round reward to the fragment's views. It stores the reward on the
 * fragment, loads the gift icon, fills the progress count and the top-user list, then shows one of
 * two layouts. A user who is flagged as anchor and owns the room sees round totals and rewards;
 * everyone else sees the anchor's name, the gift price and a send button. Both branches set the
 * same nine views to opposite visibility, so each update fully replaces the layout the previous
 * reward left.
 */
package app.live.room5

import app.image5.ImageLoader
import app.live.model2.GiftRoundReward
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R

class GiftListObserver(private val fragment: PrinoLiaFragment) : (GiftRoundReward) -> Unit {
    override fun invoke(data: GiftRoundReward) {
        val owner = fragment
        // Kept on the fragment so sendGiftEvent can match incoming gifts against this round's gift
        // id.
        owner.currentGiftData = data
        owner.giftIcon?.let {
            ImageLoader.loadTransformed(owner.appContext, it, data.gift?.iconUrl)
        }
        // Shows progress as collected over target; for example, collect 3 and target 10 give
        // "3/10".
        owner.countText?.text = "${data.collect}/${data.target}"
        val collection = data.bestUsers
        owner.adapter.setNewData(collection)
        // The owner layout needs both checks to pass; failing either one falls through to the
        // viewer layout.
        if (UserManager.isCurrentAnchor && UserManager.uid == owner.roomViewModel!!.ownerInfo.uid) {
            owner.titleText?.text = owner.getString(R.string.jn5)
            owner.priceText?.let {
                val totalRounds = data.totalRoundsFinish?.toString()
                // The formatted string is parsed as HTML, so markup in the resource is rendered as
                // styling rather than shown as text.
                it.text = android.text.Html.fromHtml(owner.getString(R.string.jek, totalRounds))
            }
            owner.coinsText?.visibility = android.view.View.GONE
            owner.expireText?.visibility = android.view.View.GONE
            owner.actionButton?.visibility = android.view.View.GONE
            owner.ownerPanel?.visibility = android.view.View.VISIBLE
            owner.statusView?.visibility = android.view.View.VISIBLE
            owner.rankText?.visibility = android.view.View.VISIBLE
            // formatCount shortens large values; for example, 25000 rewards appear as "25K".
            owner.rankText?.text = PrinoLiaFragment.formatCount(data.roundsReward)
            owner.divider?.visibility = android.view.View.VISIBLE
            owner.footerView?.visibility = android.view.View.VISIBLE
            owner.durationText?.visibility = android.view.View.VISIBLE
            owner.durationText?.text = PrinoLiaFragment.formatCount(data.giftCount)
            return
        } else {
            owner.titleText?.let {
                it.text = owner.getString(R.string.jlo, owner.roomParams?.anchorInfo?.nickname)
            }
            owner.priceText?.text = owner.getString(R.string.jjw)
            owner.coinsText?.visibility = android.view.View.VISIBLE
            // When the reward has no gift, the safe call yields null, and toString turns that into
            // the text "null".
            owner.coinsText?.text = data.gift?.displayCoins.toString()
            owner.expireText?.visibility = android.view.View.VISIBLE
            owner.expireText?.let {
                val giftNums = data.giftNums?.toString()
                it.text = android.text.Html.fromHtml(owner.getString(R.string.jn8, giftNums))
            }
            owner.actionButton?.visibility = android.view.View.VISIBLE
            owner.ownerPanel?.visibility = android.view.View.GONE
            owner.statusView?.visibility = android.view.View.GONE
            owner.rankText?.visibility = android.view.View.GONE
            owner.divider?.visibility = android.view.View.GONE
            owner.footerView?.visibility = android.view.View.GONE
            owner.durationText?.visibility = android.view.View.GONE
        }
    }
}
