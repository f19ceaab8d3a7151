package app.upload4

import app.core4.Logger

/**
 * Debug lines of the purchase flow: the flag closes the line the caller built, which is then
 * logged under the tag.
 */
object Analytics {
    @JvmStatic
    fun log(builder: StringBuilder, flag: Boolean, tag: String) {
        builder.append(flag)
        Logger.d(tag, builder.toString())
    }

    /** The same as [log], under the names other callers use. */
    @JvmStatic
    fun logEvent(builder: StringBuilder, flag: Boolean, tag: String) = log(builder, flag, tag)

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, flag: Boolean, tag: String) = log(builder, flag, tag)

    @JvmStatic
    fun logAppended(builder: StringBuilder, flag: Boolean, tag: String) = log(builder, flag, tag)
}
