package strings

/**
 * Closing a built text: appends [close] to [builder] and returns the whole text (MultiTask's bridge script, which
 * ends its object literal this way).
 */
object StringBuilders {
    @JvmStatic
    fun finish(close: String, builder: StringBuilder): String = builder.append(close).toString()
}
