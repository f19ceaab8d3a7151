package app.text

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the app's toString and log texts. Like app.livecall.DebugFieldFormatter: every method
 * appends its arguments, in the order given, to the StringBuilder among them (a new one when there
 * is none) and returns the builder, or its text where callers use the result as a String.
 */
object LogText {
    @JvmStatic fun build(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun appendValue(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendLong(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendFields(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendPair(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendParts(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun finish(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()

    /** Appends the texts and logs the line under the last argument, the tag (a logger passed along is not text). */
    @JvmStatic fun appendAndLog(vararg args: Any?): StringBuilder =
        DebugFieldFormatter.buildAndLog(args.filter { it !is app.core4.Logger }.toTypedArray())
}
