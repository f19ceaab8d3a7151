package app.text

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the app's toString and log texts. Like app.livecall.DebugFieldFormatter: every method
 * appends its arguments, in the order given, to the StringBuilder among them (a new one when there
 * is none) and returns the builder, or its text where callers use the result as a String.
 */
object TextAppender {
    @JvmStatic fun appendWith(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendFlag(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun appendLabeled(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
    @JvmStatic fun append(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
}
