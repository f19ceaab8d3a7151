/*
 * Pairs the lucky gifts won, possibly null, with a count.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.LuckyGiftWon

data class LuckyGiftResult(
    val gifts: List<LuckyGiftWon>?,
    val count: Int
)
