/*
 * Groups GiftSpecie and DecorationSet lists with an optional GiftProfile.
 */
package app.gift3

data class GiftCatalog(
    val species: List<GiftSpecie> = emptyList(),
    val decorations: List<DecorationSet> = emptyList(),
    val meta: GiftProfile? = null
)
