/*
 * Immutable record of a decoration set: key, title and a tags list.
 */
package app.gift3

import StringDecoder.StringDecoder as StringDecoder2

data class DecorationSet(
    val key: String = StringDecoder2.decode(""),
    val title: String = StringDecoder2.decode(""),
    val tags: List<String> = emptyList()
)
