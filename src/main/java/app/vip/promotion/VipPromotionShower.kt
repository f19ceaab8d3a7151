/*
 * Shows a VIP card promotion dialog when a promotion with a non-empty totalList arrives, provided
 * the owner's activity exists and is neither finishing nor destroyed. It first sends an analytics
 * event with the card type. It then reattaches a fragment already registered under the tag, or
 * adds a new VipCardDialog that carries the promotion as a parcelable argument.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import android.os.Bundle
import app.message2.AnalyticsTracker
import app.vipdialog.VipCardDialog
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion

class VipPromotionShower(private val owner: AfterCallFollowFragment) : (VipCardPromotion?) -> Unit {
    override fun invoke(promotion: VipCardPromotion?) {
        val cardItems = promotion?.totalList
        if (promotion != null && cardItems != null && !cardItems.isEmpty()) {
            val host = owner.activity
            if (host != null && !host.isFinishing && !host.isDestroyed) {
                val fm = host.supportFragmentManager
                val transaction = fm.beginTransaction()
                val logTag = StringDecoder.decode("shwo")
                val type = promotion.cardType
                AnalyticsTracker.RequestSender.sendPairThirtyTwo(
                    logTag,
                    type ?: StringDecoder.decode("")
                )
                val tag = StringDecoder.decode("VtoogoPanmoiipiDrl")
                var instance = fm.findFragmentByTag(tag)
                if (instance != null) {
                    transaction.attach(instance)
                } else {
                    instance = VipCardDialog()
                    val args = Bundle()
                    args.putParcelable(StringDecoder.decode("daat"), promotion)
                    instance.arguments = args
                    // A container id of 0 adds the dialog without placing it in any view.
                    transaction.add(0, instance, tag)
                }
                // commitAllowingStateLoss lets the commit go through even after state is saved,
                // though the change can then be lost if the activity is restored.
                transaction.commitAllowingStateLoss()
                if (instance is VipCardDialog) {
                    val dialog: VipCardDialog = instance
                }
            }
        }
    }
}
