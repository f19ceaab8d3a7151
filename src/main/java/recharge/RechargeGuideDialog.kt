package recharge

import androidx.fragment.app.FragmentActivity
import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** Guides the user to recharge after a spend: opens the recharge screen for the scene that asked. */
object RechargeGuideDialog {
    fun show(activity: FragmentActivity, sceneName: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val scene = EventScene.values().firstOrNull { it.name == sceneName } ?: EventScene.HOME_PAGE_PERMANENT_ENTRANCE
        PaymentLauncher.launchPaymentDefault(activity, scene, sceneName)
    }
}
