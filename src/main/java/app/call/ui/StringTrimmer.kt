package app.call.ui

/** Cuts characters off the ends of a text (the JS bridge drops the quote pair around a message). */
object StringTrimmer {
    /**
     * [text] without its first [start] and last [end] characters; empty when the text is not
     * longer than both together.
     */
    @JvmStatic
    fun trim(text: String, start: Int, end: Int): String =
        if (text.length <= start + end) "" else text.substring(start, text.length - end)
}
