package steps

import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import com.prirerex.lite.vibe.app.internal.dialog.PopupScheduler
import popup.PopupStep

/**
 * A step whose pop-up is shown by the handler registered for its [key] in [PopupScheduler]: it
 * shows over the screen in front when such a handler is there and [canShow] allows it.
 */
abstract class HandlerStep(val key: String, private val canShow: () -> Boolean = { true }) : PopupStep {
    override suspend fun run(): Boolean {
        if (!canShow()) return false
        val handler = PopupScheduler.handlers[key] ?: return false
        val activity = ActivityTracker.currentActivity as? FragmentActivity ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        handler.show(activity, null)
        return true
    }
}
