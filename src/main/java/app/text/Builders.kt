package app.text

/** Starts a StringBuilder with the given text. */
object Builders {
    @JvmStatic
    fun of(text: Any?): StringBuilder = StringBuilder().append(text)
}
