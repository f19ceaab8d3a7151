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
) {
    // RoomConfigSync fills the five slots from the party config's win effects in this order: won
    // sound, big-won sound, coins-entry sound, won animation, big-won animation. The super-lucky
    // win view reads them under these names.
    val winSoundUrl: String get() = name
    val bigWinSoundUrl: String get() = thumbnailUrl
    val winEffectUrl: String get() = colorHex
    val bigWinEffectUrl: String get() = label
}
