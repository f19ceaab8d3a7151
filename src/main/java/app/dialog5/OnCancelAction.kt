/*
 * When invoked with any value, it posts a sticky ValueBox with 2 as its second value, shows a
 * toast, closes the host's lazyDialog, opens RoomTasksFragment for the host's item, reports an
 * analytics event with the source and mode, and finally dismisses the host.
 */
package app.dialog5

import app.event2.EventBus
import com.prirerex.lite.vibe.app.R
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import log.api.Analytics
import app.analytics4.EventBuilder
import app.util.text.TextBuilders

class OnCancelAction(private val host: ItemGridFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        EventBus.postSticky(ValueBox(4169, 2))
        ToastHelper.show(R.string.qft)
        host.lazyDialog?.dismiss()
        RoomTasksFragment.Navigator.show(host.activity, host.itemId)
        // The host fields used here are read before host.dismiss() runs at the end.
        val sourceId = host.sourceId
        val modeType = host.modeType.toString()
        val event = EventBuilder(StringDecoder.decode("mo_rjnbmiee"))
        TextBuilders.setTwoEncoded("frmo", event, sourceId, "meoeytdp_", modeType)
        Analytics.report(event, false, 3)
        host.dismiss()
    }
}
