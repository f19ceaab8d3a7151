/*
 * Wraps a list of WalletState items, which defaults to an empty list.
 */
package app.wallet3

data class ItemList2(
    val items: List<WalletState> = emptyList()
)
