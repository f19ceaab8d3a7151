/*
 * Failure callback for PK start: it closes the loading dialog and logs a failed PK_START with the
 * error's tag and message.
 */
package app.liveroom.dialogs

import app.error.ErrorInfo
import app.live.listeners.PkEventLogger as EventLogger
import app.live.listeners.PkEventType

class ErrorReportHandler(private val owner: PkRoomDialog) : (ErrorInfo) -> Unit {
    override fun invoke(p1: ErrorInfo) {
        owner.lazyDialog?.dismiss()
        EventLogger.trackPk(type = PkEventType.PK_START, result = 0, errorCode = p1.tag, errorMessage = p1.message)
    }
}
