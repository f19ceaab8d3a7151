package app.live.gift2

import android.view.View
import app.live.model2.ContentLink

/**
 * Binds the anchor's activity entrance (LiveApiService.activityEntrance) to the card: the link is
 * kept for the PK and room-event checks, its deeplink is what a tap opens, its rank is the number the
 * card shows, and the card shows for a non-owner once a link arrived (as the card's own event
 * handler shows it); no link hides it.
 */
class AnchorResultObserver(private val card: AnchorCardView) : (ContentLink?) -> Unit {
    override fun invoke(link: ContentLink?) {
        card.contentLink = link
        if (link == null) {
            card.container?.visibility = View.GONE
            return
        }
        card.bannerUrl = link.deeplink
        card.setOnlineCount(link.rank)
        if (!card.ownerRole) {
            card.container?.visibility = View.VISIBLE
        }
    }
}
