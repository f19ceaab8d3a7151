package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState

/**
 * Reports how long a seat lock ([isLock]) or unlock took once it succeeded; the report type is the
 * action's name, as MicSeatController.openMic sends it.
 */
class OpenMicSuccessLogger(val isLock: Boolean, val startMillis: Long) : (LiveMicState) -> Unit {
    override fun invoke(state: LiveMicState) {
        val type = if (isLock) StringDecoder.StringDecoder.decode("lokc") else StringDecoder.StringDecoder.decode("ulcnko")
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("success"))
    }
}

/** The failed counterpart of [OpenMicSuccessLogger]: the elapsed time with the error's message. */
class OpenMicErrorLogger(val isLock: Boolean, val startMillis: Long) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        val type = if (isLock) StringDecoder.StringDecoder.decode("lokc") else StringDecoder.StringDecoder.decode("ulcnko")
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("fli:a") + info.message)
    }
}
