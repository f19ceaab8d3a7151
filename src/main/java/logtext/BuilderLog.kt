package logtext

import app.text.LogChain

/** Log lines built on a caller's StringBuilder. */
object BuilderLog {
    /** Appends [value] to [builder] and logs the line under [tag] (see [LogChain.appendAndLog]). */
    @JvmStatic
    fun logWith(builder: StringBuilder, value: Any?, logger: Any?, tag: String?) =
        LogChain.appendAndLog(builder, value, logger, tag)
}
