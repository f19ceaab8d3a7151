package text

/** Log texts of the offline download code: a builder started with the given parts in order. */
object StringBuilders {
    @JvmStatic
    fun of(vararg parts: Any?): StringBuilder {
        val sb = StringBuilder()
        for (p in parts) sb.append(p)
        return sb
    }
}
