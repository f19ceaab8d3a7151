/*
 * Pairs an optional Gift with quantity, position and label; counts default to zero.
 */
package app.gift3

import com.prirerex.lite.vibe.app.data.model.gift.Gift

import StringDecoder.StringDecoder as StringDecoder2

data class GiftEntry(
    val quantity: Int = 0,
    val gift: Gift? = null,
    val position: Int = 0,
    val label: String = StringDecoder2.decode("")
)
