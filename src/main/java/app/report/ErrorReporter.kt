package app.report

import app.core4.Logger

/** Records an unexpected input or failure that the caller recovers from (logged as an error). */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(message: String?, error: Throwable?) {
        Logger.e(TAG, message, error)
    }
}
