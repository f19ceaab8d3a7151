package app.gift3

import StringDecoder.StringDecoder as StringDecoder2

/**
 * Every omitted field is filled by a separate StringDecoder2.decode call on each construction.
 */
data class GiftProfile(
    val name: String = StringDecoder2.decode(""),
    val thumbnailUrl: String = StringDecoder2.decode(""),
    val description: String = StringDecoder2.decode(""),
    val colorHex: String = StringDecoder2.decode(""),
    val label: String = StringDecoder2.decode("")
)
