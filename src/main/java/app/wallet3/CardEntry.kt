/*
 * Ties a text to a CardSource and a CardType; every field is required.
 */
package app.wallet3

data class CardEntry(
    val source: CardSource,
    val type: CardType,
    val text: String
)
