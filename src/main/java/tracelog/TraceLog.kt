package tracelog

import app.text.LogChain

/** One-line trace logs. */
object TraceLog {
    /** decode(encodedPrefix) then [value], logged under [tag]. */
    @JvmStatic
    fun log(encodedPrefix: String, value: Any?, tag: String?) = LogChain.logWithValue(encodedPrefix, value, tag)
}
