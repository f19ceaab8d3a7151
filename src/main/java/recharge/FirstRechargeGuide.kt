package recharge

import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import session.UserSession

/** The first-recharge guide: offered to a signed-in user who has never made a purchase. */
object FirstRechargeGuide {
    /**
     * Shows the guide for [scene] when the signed-in user has never purchased and returns true;
     * returns false (nothing shown) otherwise.
     */
    @JvmStatic
    fun tryShow(activity: FragmentActivity, scene: EventScene): Boolean {
        val user = UserSession.currentUser() ?: return false
        if (!user.neverPurchase()) return false
        if (activity.isFinishing || activity.isDestroyed) return false
        RechargeGuideDialog.show(activity, scene.name)
        return true
    }
}
