/*
 * Links an id and counts to a gift; counts compare by reference.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

data class StreamerGiftOrder(
    val id: Int,
    val counts: IntArray,
    val gift: StreamerGift
)
