package piplog

import app.text.LogChain

/** Log lines of the picture-in-picture paths. */
object PipLog {
    /** decode(encodedPrefix) and [value] appended to [builder], logged under [tag]. */
    @JvmStatic
    fun log(encodedPrefix: String, builder: StringBuilder, value: Any?, tag: String?) =
        LogChain.appendAndLog(encodedPrefix, builder, value, null, tag)
}
