package app.common

import app.core4.Logger

/** The download code's log: every line goes to the app logger under one tag. */
object Log {

    private const val TAG = "Download"

    @JvmStatic
    fun info(msg: String?) = Logger.i(TAG, msg)

    @JvmStatic
    fun debug(msg: String?) = Logger.d(TAG, msg)

    @JvmStatic
    fun error(msg: String?, tr: Throwable?) = Logger.e(TAG, msg, tr)
}
