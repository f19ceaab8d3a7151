package util

import app.core4.Logger

/** Writes one line to the app's log at debug level. */
object TextLog {
    @JvmStatic
    fun log(tag: String?, message: Any?) {
        Logger.d(tag, message)
    }
}
