/*
 * A no-argument callback that logs a debug line under the status fragment's log tag, then posts a
 * sticky NetworkError with code 73730 on EventBus.
 */
package app.call.ui5

import app.core4.Logger as LogModule
import app.event2.EventBus
import app.model.data.NetworkError
import StringDecoder.StringDecoder as StringDecoder2

internal class LogAndNotifyAction(private val statusFragment: CallStatusFragment) : Function0<Unit> {
    override fun invoke() {
        LogModule.Logger.d(statusFragment.logTag,
            StringDecoder2.decode("cdmanililn fihna  saoigl"))
        EventBus.postSticky(NetworkError(73730, null))
    }
}
