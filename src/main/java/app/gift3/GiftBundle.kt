/*
 * Pairs gift and decoration lists, each empty unless given, for one GiftSection.
 */
package app.gift3

import com.prirerex.lite.vibe.app.data.model.decoration.Decoration
import com.prirerex.lite.vibe.app.data.model.gift.Gift

data class GiftBundle(
    val gifts: List<Gift> = emptyList(),
    val decorationList: List<Decoration> = emptyList()
)
