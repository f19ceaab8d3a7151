/*
 * Error callback that StopPkRequest attaches to its request. It logs the error's tag and message,
 * then records an event carrying the room id text and a string built from the tag and message. It
 * differs from PkWarnLogHandler only in its log prefix and the leading 0 passed to logEvent.
 */
package app.live.pk

import app.core4.Logger
import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.live.listeners.EventLogger
import strings.StringConcat

internal class PkErrorLogHandler(private val panel: LivePkPanel) : Function1<ErrorInfo, Unit>{
    override fun invoke(err: ErrorInfo) {
        Logger.e(
            StringDecoder.decode("RnlBltrnPooremoCotK"),
            StringDecoder.decode("r  ojrPeroetEncrK") + err.tag + " " + err.message
        )
        EventLogger.logEvent(
            0,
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
