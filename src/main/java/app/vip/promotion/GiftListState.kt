/*
 * States published for the gift list. Loaded carries the merged item rows plus the section's
 * display fields and version.
 */
package app.vip.promotion

import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData

sealed class GiftListState {
    data class Loaded(
        val items: List<PromoteActivityGiftItemData>,
        val title: String,
        val index: Int,
        val url: String,
        val link: String,
        val version: Int,
    ) : GiftListState()
}
