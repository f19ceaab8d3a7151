/*
 * On a back-press callback, reports the count and the comma-joined list of the host adapter's
 * selected ids to analytics, then finishes the host activity.
 */
package app.chat.list

import StringDecoder.StringDecoder
import androidx.activity.OnBackPressedCallback
import app.message2.AnalyticsTracker

class FinishClick(private val host: SelectionFragment) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(fx: OnBackPressedCallback) {

        // With no adapter the empty set is used, so the reported count is "0".
        val selectedIds = host.adapter?.selectedIds ?: emptySet<Any>()
        AnalyticsTracker.sendTripleOne(StringDecoder.decode("ca_ebkoocsh"), selectedIds.size.toString(), selectedIds.joinToString(StringDecoder.decode(",")))

        host.activity?.finish()
        return
    }
}
