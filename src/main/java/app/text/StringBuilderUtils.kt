package app.text

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the app's toString and log texts. Like app.livecall.DebugFieldFormatter: every method
 * appends its arguments, in the order given, to the StringBuilder among them (a new one when there
 * is none) and returns the builder, or its text where callers use the result as a String.
 */
object StringBuilderUtils {
    @JvmStatic fun appendPair(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)

    /** Appends the value, then the label passed through the string helper. */
    @JvmStatic fun appendWithDecoded(builder: StringBuilder, value: Any?, label: String): StringBuilder =
        builder.append(value).append(StringDecoder.StringDecoder.decode(label))
}
