package unnamed

/** StringBuilders started with a given text. */
object StringBuilders {
    @JvmStatic
    fun create(text: String?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun of(text: String?): StringBuilder = StringBuilder().append(text)
}
