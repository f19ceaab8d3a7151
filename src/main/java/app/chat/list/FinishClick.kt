package app.chat.list

import KoV.aoG
import androidx.activity.OnBackPressedCallback
import app.message2.AnalyticsTracker

/**
 * Back-press handler that reports the current selection count and ids, then finishes the activity.
 */
class FinishClick(private val host: SelectionFragment) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(fx: OnBackPressedCallback) {

        val selectedIds = host.adapter.selectedIds
        AnalyticsTracker.sendTripleOne(aoG.WF("ca_ebkoocsh"), selectedIds.size.toString(), selectedIds.joinToString(aoG.WF(",")))

        host.activity?.finish()
        return
    }
}
