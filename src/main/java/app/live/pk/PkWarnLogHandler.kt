/*
 * Error callback that StartPkRequest attaches to its request. It takes the same steps as
 * PkErrorLogHandler, logging then recording an event, but uses its own log prefix and passes 1
 * instead of 0 as the first logEvent argument.
 */
package app.live.pk

import app.core4.Logger
import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.live.listeners.EventLogger
import strings.StringConcat

internal class PkWarnLogHandler(private val panel: LivePkPanel) : Function1<ErrorInfo, Unit>{
    override fun invoke(err: ErrorInfo) {
        Logger.e(
            StringDecoder.decode("RnlBltrnPooremoCotK"),
            StringDecoder.decode("a  ocrPeroctEnprK") + err.tag + " " + err.message
        )
        EventLogger.logEvent(
            1,
            StringDecoder.decode("aiang"),
            0,
            panel.roomViewModel.getRoomIdText(),
            StringConcat.concat(
                "ced=o",
                StringBuilder(),
                err.tag,
                ",=msgaees",
                err.message
            )
        )
    }
}
