package app.text

/** Texts of index/range failures: the parts joined in order (e.g. "index: ", 5, ", size: ", 3). */
object IndexMessages {
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
