package strings

/**
 * Adds a separator after a value (MetricsCollector keeps each metric's values as "a,b,": every new value is appended
 * with a trailing separator, and flush drops the last one).
 */
object Suffixes {
    /** [text] (a String or the builder the collector hands) followed by [suffix]. */
    @JvmStatic
    fun append(suffix: String, text: CharSequence): String = text.toString() + suffix
}
