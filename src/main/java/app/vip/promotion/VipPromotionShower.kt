package app.vip.promotion

import KoV.aoG
import android.os.Bundle
import app.message2.AnalyticsTracker
import app.vipdialog.VipCardDialog
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion

class VipPromotionShower(private val owner: AfterCallFollowFragment) : (VipCardPromotion?) -> Unit {
    override fun invoke(promotion: VipCardPromotion?) {
        val cardItems = promotion?.totalList
        // Nothing is shown for a null promotion or an empty card list.
        if (promotion != null && cardItems != null && !cardItems.isEmpty()) {
            val host = owner.activity
            // Nothing happens once the host activity is finishing or destroyed.
            if (host != null && !host.isFinishing && !host.isDestroyed) {
                val fm = host.supportFragmentManager
                val transaction = fm.beginTransaction()
                val logTag = aoG.WF("shwo")
                val type = promotion.cardType
                AnalyticsTracker.RequestSender.sendPairThirtyTwo(
                    logTag,
                    type ?: aoG.WF("")
                )
                val tag = aoG.WF("VtoogoPanmoiipiDrl")
                var instance = fm.findFragmentByTag(tag)
                // An existing fragment with this tag is reattached rather than duplicated, and it
                // keeps its earlier arguments.
                if (instance != null) {
                    transaction.attach(instance)
                } else {
                    instance = VipCardDialog()
                    val args = Bundle()
                    args.putParcelable(aoG.WF("daat"), promotion)
                    instance.arguments = args
                    transaction.add(0, instance, tag)
                }
                // Allowing state loss means the commit does not throw after state is saved, but it
                // may be lost on restore.
                transaction.commitAllowingStateLoss()
                if (instance is VipCardDialog) {
                    val dialog: VipCardDialog = instance
                }
            }
        }
    }
}
