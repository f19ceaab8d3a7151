package FieldFormatter

import app.core4.Logger

/**
 * Pieces of the app's toString and log texts. Every method appends its arguments, in the order
 * given, to the StringBuilder among them (a new one when there is none). The ...ToList methods and
 * appendLong of FieldAppender/Debugging put the finished text into their list argument instead of
 * appending the list. Methods whose name ends in "AndLog" take the tag last
 * and also log the text. Each returns the builder, or its text where callers use the result as a
 * String.
 *
 * Generated from the call sites.
 */
object BuilderAppender {

    @JvmStatic
    fun build(args: Array<out Any?>): StringBuilder {
        val sb = args.firstOrNull { it is StringBuilder } as StringBuilder? ?: StringBuilder()
        for (a in args) if (a !== sb) sb.append(a)
        return sb
    }

    /** Like [build], but a list argument is not appended: it receives the finished text. */
    @JvmStatic
    fun buildInto(args: Array<out Any?>): StringBuilder {
        val list = args.firstOrNull { it is MutableList<*> }
        val sb = build(args.filter { it !== list }.toTypedArray())
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<Any?>?)?.add(sb.toString())
        return sb
    }

    /** Like [build] with the last argument taken as the tag the text is logged under. */
    @JvmStatic
    fun buildAndLog(args: Array<out Any?>): StringBuilder {
        val tag = args.lastOrNull()?.toString()
        val sb = build(if (args.isEmpty()) args else args.copyOfRange(0, args.size - 1))
        Logger.d(tag, sb.toString())
        return sb
    }

    @JvmStatic fun append(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendAll(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendDecoded(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendField(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendFields(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendInt(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendIntField(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendIntString(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendLongToList(vararg args: Any?): StringBuilder = buildInto(args)
    @JvmStatic fun appendNumber(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendQuoted(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendString(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendStringCharString(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendText(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendValue(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendWithChar(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendWithLabel(vararg args: Any?): StringBuilder = build(args)
    @JvmStatic fun appendWrapped(vararg args: Any?): StringBuilder = build(args)
}
