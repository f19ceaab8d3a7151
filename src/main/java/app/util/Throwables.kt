package app.util

import android.util.Log

/** Stack traces as text, for logs and error events. */
object Throwables {
    /** [e]'s stack trace as Log prints it. */
    @JvmStatic
    fun stackTrace(e: Throwable): String = Log.getStackTraceString(e)
}
