package app.core4

import android.util.Log
import java.io.File
import java.util.ArrayDeque

/**
 * The app's log facade. Every line goes to android.util.Log under the caller's tag.
 *
 * Kotlin callers use it as an object (`Logger.d(tag, msg)`, or pass `Logger` where a logger is
 * expected); Java callers call the same methods statically (`Logger.log(tag, msg)`) or through
 * one of its handles (`Logger.INSTANCE`, `Logger.ErrorLogger`, `Logger.instance`, ...), which all
 * name this one logger.
 */
object Logger {

    /** Tag used when a caller passes no tag, or an empty one. */
    const val DEFAULT_TAG = "Logger"

    @JvmField val ErrorLogger: Logger = this
    @JvmField val errorLogger: Logger = this
    @JvmField val instance: Logger = this
    @JvmField val shared: Logger = this
    @JvmField val logger: Logger = this
    @JvmField val log: Logger = this
    @JvmField val Logger: Logger = this
    @JvmField val DEFAULT: Logger = this
    @JvmField val ERROR: Logger = this

    /** Folder that log files are written to (the process's temporary folder, an app's cache dir). */
    @JvmStatic
    val logDir: File
        get() = File(System.getProperty("java.io.tmpdir") ?: ".", "log")

    @JvmStatic
    val logFileDir: File
        get() = logDir

    @JvmStatic
    fun getInstance(): Logger = this

    /** The tag a line is logged under: the caller's, or [DEFAULT_TAG] when it has none. */
    @JvmStatic
    fun tagOf(tag: Any?): String {
        val text = tag?.toString()
        return if (text.isNullOrEmpty()) DEFAULT_TAG else text
    }

    private fun textOf(msg: Any?): String = msg?.toString() ?: "null"

    /** How many of the latest lines [reports] keeps. */
    const val MAX_REPORT_LINES = 200

    private val recent = ArrayDeque<String>()

    /** Hands the line to android.util.Log and keeps it among the latest lines. */
    private fun emit(priority: Int, tag: Any?, msg: Any?, tr: Throwable?) {
        val t = tagOf(tag)
        val text = if (tr == null) textOf(msg) else textOf(msg) + "\n" + Log.getStackTraceString(tr)
        Log.println(priority, t, text)
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            else -> "E"
        }
        synchronized(recent) {
            recent.addLast("$level/$t: $text")
            while (recent.size > MAX_REPORT_LINES) recent.removeFirst()
        }
    }

    /** The latest logged lines, oldest first, one a line (read into crash reports). */
    @JvmStatic
    val reports: String
        get() = synchronized(recent) { recent.joinToString("\n") }

    // verbose / debug

    @JvmStatic fun v(tag: String?, msg: Any?) { emit(Log.VERBOSE, tag, msg, null) }

    @JvmStatic fun d(msg: Any?) { emit(Log.DEBUG, null, msg, null) }
    @JvmStatic fun d(tag: String?, msg: Any?) { emit(Log.DEBUG, tag, msg, null) }
    @JvmStatic fun d(tag: String?, msg: Any?, tr: Throwable?) { emit(Log.DEBUG, tag, msg, tr) }

    @JvmStatic fun debug(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun debug(tag: String?, msg: Any?, tr: Throwable?) = d(tag, msg, tr)
    @JvmStatic fun dLog(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun logDebug(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun trace(tag: String?, msg: Any?) = v(tag, msg)
    @JvmStatic fun track(tag: String?, msg: Any?) = d(tag, msg)

    /** General-purpose line, logged at debug level. */
    @JvmStatic fun log(msg: Any?) = d(msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun log(tag: String?, msg: Any?, tr: Throwable?) = d(tag, msg, tr)
    @JvmStatic fun write(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun print(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun logMessage(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun logEvent(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun logBodyEnforcer(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun logAndGetByte(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun Logger(tag: String?, msg: Any?) = d(tag, msg)

    /** Logs without letting a failure of the log call itself reach the caller. */
    @JvmStatic
    fun printSafe(tag: String?, msg: Any?) {
        try {
            d(tag, msg)
        } catch (ignored: Throwable) {
        }
    }

    // info

    @JvmStatic fun i(msg: Any?) { emit(Log.INFO, null, msg, null) }
    @JvmStatic fun i(tag: String?, msg: Any?) { emit(Log.INFO, tag, msg, null) }
    @JvmStatic fun i(tag: String?, msg: Any?, tr: Throwable?) { emit(Log.INFO, tag, msg, tr) }
    @JvmStatic fun info(tag: String?, msg: Any?) = i(tag, msg)
    @JvmStatic fun info(tag: String?, msg: Any?, tr: Throwable?) = i(tag, msg, tr)
    @JvmStatic fun iLog(tag: String?, msg: Any?) = i(tag, msg)
    @JvmStatic fun logInfo(tag: String?, msg: Any?) = i(tag, msg)

    // warn

    @JvmStatic fun w(msg: Any?) { emit(Log.WARN, null, msg, null) }
    @JvmStatic fun w(tag: String?, msg: Any?) { emit(Log.WARN, tag, msg, null) }
    @JvmStatic fun w(tag: String?, msg: Any?, tr: Throwable?) { emit(Log.WARN, tag, msg, tr) }
    @JvmStatic fun warn(tag: String?, msg: Any?) = w(tag, msg)

    // error

    @JvmStatic fun e(msg: Any?) { emit(Log.ERROR, null, msg, null) }
    @JvmStatic fun e(tag: String?, msg: Any?) { emit(Log.ERROR, tag, msg, null) }
    @JvmStatic fun e(tag: String?, msg: Any?, tr: Throwable?) { emit(Log.ERROR, tag, msg, tr) }
    @JvmStatic fun error(tag: String?, msg: Any?) = e(tag, msg)
    @JvmStatic fun error(tag: String?, msg: Any?, tr: Throwable?) = e(tag, msg, tr)
    @JvmStatic fun eLog(tag: String?, msg: Any?) = e(tag, msg)
    @JvmStatic fun logError(tag: String?, msg: Any?) = e(tag, msg)
    @JvmStatic fun errorWithCause(tag: String?, msg: Any?, tr: Throwable?) = e(tag, msg, tr)
    @JvmStatic fun ErrorLogger(tag: String?, msg: Any?) = e(tag, msg)
}
