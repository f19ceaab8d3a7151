package app.util.numlog

import app.core4.Logger

/** Number log lines. */
object IntLogHelper {
    /** Appends [value] to [builder] and logs the line under [tag]; [logger] is the caller's log handle. */
    @JvmStatic
    fun appendAndSend(builder: StringBuilder, value: Int, logger: Any?, tag: String?) {
        Logger.d(tag, builder.append(value).toString())
    }
}
