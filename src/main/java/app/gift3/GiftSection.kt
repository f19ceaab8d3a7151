/*
 * Wraps an optional GiftBundle with a count, three text fields, sortOrder and version; numbers
 * default to zero.
 */
package app.gift3

import StringDecoder.StringDecoder as StringDecoder2

data class GiftSection(
    val count: Int = 0,
    val bundle: GiftBundle? = null,
    val title: String = StringDecoder2.decode(""),
    val subtitle: String = StringDecoder2.decode(""),
    val description: String = StringDecoder2.decode(""),
    val sortOrder: Int = 0,
    val version: Int = 0
)
