package ToStringHelper

/**
 * Pieces of the app's toString texts, as IntFieldAppender: every method appends its arguments, in
 * the order given, to the StringBuilder among them (a new one when there is none). A list among the
 * arguments is the caller's collection of finished parts and is not appended. finish and
 * appendAndClose end a text and return it as a String; the others return the builder.
 */
object StringAppender {

    @JvmStatic
    fun build(args: Array<out Any?>): StringBuilder {
        val sb = args.firstOrNull { it is StringBuilder } as StringBuilder? ?: StringBuilder()
        for (a in args) if (a !== sb && a !is List<*>) sb.append(a)
        return sb
    }

    @JvmStatic
    fun append(vararg args: Any?): StringBuilder = build(args)

    @JvmStatic
    fun appendString(vararg args: Any?): StringBuilder = build(args)

    @JvmStatic
    fun appendField(vararg args: Any?): StringBuilder = build(args)

    @JvmStatic
    fun finish(vararg args: Any?): String = build(args).toString()

    @JvmStatic
    fun appendAndClose(vararg args: Any?): String = build(args).toString()
}
