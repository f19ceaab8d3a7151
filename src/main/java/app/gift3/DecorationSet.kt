package app.gift3

import strings.StringDecoder2

/**
 * tags defaults to an empty list. Equality compares key, title and tags.
 */
data class DecorationSet(
    val key: String = StringDecoder2.decode(""),
    val title: String = StringDecoder2.decode(""),
    val tags: List<String> = emptyList()
)
