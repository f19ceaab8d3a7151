/*
 * Collects the holder's stateFlow and maps each state to the action button's enabled flag and a
 * reaction for the user. The invoke form lets the holder launch this object directly as a
 * coroutine block. WriteFilter and AcceptFilter show one toast, any DefaultFilter and NullFilter
 * show another, and IgnoreFilter opens the VIP or pay flow; other states only update the button.
 */
package app.selnorel

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R

class EventObserverJob(private val owner: app.selnorel.MediaControlsHolder) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block form the Java holder (MediaControlsHolder) launches: the same [run]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // collect does not return while the flow is active, so run suspends its caller until that
        // coroutine is cancelled.
        owner.stateFlow.collect { state ->
            // The button stays disabled while a request is in flight
            owner.actionButton?.isEnabled =
                state != app.chat.sayhi.MessageFilter.ReadFilter.INSTANCE

            if (state == app.chat.sayhi.MessageFilter.WriteFilter.INSTANCE) {
                app.core4.ToastHelper.showToast(R.string.j16)
            } else if (state == app.chat.sayhi.AcceptFilter.INSTANCE) {
                app.core4.ToastHelper.showToast(R.string.j16)
            } else if (state == app.chat.sayhi.IgnoreFilter.INSTANCE) {
                // The holder's context and title are read when this state arrives, not when the
                // job starts.
                app.analytics3.PaymentLauncher.openVipOrPay(
                    owner.context,
                    StringDecoder.decode("2"),
                    com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene.InfoGreeting,
                    owner.title
                )
            } else if (state is app.chat.sayhi.DefaultFilter) {
                app.core4.ToastHelper.showToast(R.string.qxy)
            } else if (state == app.chat.sayhi.NullFilter.INSTANCE) {
                app.core4.ToastHelper.showToast(R.string.qxy)
            }
        }
    }
}
