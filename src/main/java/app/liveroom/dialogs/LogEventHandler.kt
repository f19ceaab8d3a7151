/*
 * A singleton callback for a failed request that treats its argument as an ErrorInfo. It records
 * the error twice: once as a PK_AGAIN_START room event with status 0, and once in the error log
 * with the tag and message appended.
 */
package app.liveroom.dialogs

import app.core4.Logger
import app.error.ErrorInfo
import app.live.listeners.PkEventLogger as EventLogger
import app.live.listeners.PkEventType
import StringDecoder.StringDecoder

object LogEventHandler : (Any?) -> Unit {
    override fun invoke(errorInfo: Any?) {
        errorInfo as ErrorInfo
        EventLogger.logRoomEventWithDefaults(
            eventType = PkEventType.PK_AGAIN_START,
            status = 0,
            tag = errorInfo.tag,
            message = errorInfo.message
        )
        Logger.ErrorLogger.e(
            tag = StringDecoder.decode("PagiRiAoolKmDnoag"),
            msg = buildString {
                append(StringDecoder.decode("cio=n:ceeKd irakoclgrrA P"))
                append(errorInfo.tag, " =msgaees", errorInfo.message)
            }
        )
    }
}
