/*
 * Pairs an AvatarTag type, GIFT_SPECIE_TYPE_NONE by default, with an icon.
 */
package app.gift3

import StringDecoder.StringDecoder as StringDecoder2

data class GiftSpecie(
    val type: AvatarTag = AvatarTag.GIFT_SPECIE_TYPE_NONE,
    val icon: String = StringDecoder2.decode("")
)
