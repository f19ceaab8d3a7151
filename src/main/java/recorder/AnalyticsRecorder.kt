package recorder

import app.core4.Logger

/**
 * Marks the start and stop of the call screen's stats reporters in the log (as the live pusher
 * logs its own reporters' start and stop).
 */
object AnalyticsRecorder {

    @JvmStatic
    fun record(tag: String, message: String) {
        Logger.log(tag, message)
    }
}
