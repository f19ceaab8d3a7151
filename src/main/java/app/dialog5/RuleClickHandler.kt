/*
 * Click callback that gets the WebViewDialog service from ServiceLocator and shows it over the
 * owner's activity with FANS_CLUE_RULE_URL, but only while that activity is neither finishing nor
 * destroyed.
 */
package app.dialog5

import android.view.View
import app.service.ServiceLocator
import app.ui12.ActivityHelper
import live.audit.WebViewDialog as EpdStringHelper
import com.prirerex.lite.vibe.app.lib_commons.model.FANS_CLUE_RULE_URL

internal class RuleClickHandler(val owner: RoomTasksFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val it = p0 as View
        ActivityHelper.mainHandler.let {
            // Checking first keeps requireActivity from throwing and avoids showing a dialog on an
            // activity that is closing.
            if (!ActivityHelper.isFinishingOrDestroyed(owner.activity)) {
                ServiceLocator.get(EpdStringHelper::class.java).show(owner.requireActivity(), FANS_CLUE_RULE_URL)
            }
        }
    }
}
