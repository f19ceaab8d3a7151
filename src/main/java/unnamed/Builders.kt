package unnamed

/** Starts a StringBuilder with the given text (the text "null" for null, as StringBuilder.append writes it). */
object Builders {
    @JvmStatic
    fun startWith(text: Any?): StringBuilder = StringBuilder().append(text)
}
