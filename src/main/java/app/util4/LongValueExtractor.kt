/*
 * Applies a regex to the value stored under a key and parses the first match as a Long, returning
 * -2 when nothing matches. Missing keys get StringMapLookup's fallback string.
 */
package app.util4

import StringDecoder.StringDecoder as StringDecoder2
import java.util.regex.Pattern

/** Numeric value extractor by key. */
object LongValueExtractor : (Map<String, String>, String) -> Long {

    @JvmStatic
    fun parseLong(p1: String, p2: Map<String, String>): Long {
        val fotType = StringMapLookup.getOrUnknown(p1, p2)

        val pattern = Pattern.compile(StringDecoder2.decode("\\+d"))
        val matcher = pattern.matcher(fotType)

        // A match that is not a valid Long makes toLong throw NumberFormatException.
        return if (matcher.find()) matcher.group().toLong() else -2L
    }

    /**
     * Swaps the arguments into parseLong's key-first order.
     */
    override fun invoke(p1: Map<String, String>, p2: String): Long {
        return parseLong(p2, p1)
    }
}
