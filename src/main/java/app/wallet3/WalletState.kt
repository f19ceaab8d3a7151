/*
 * Holds a card type, a balance and key/value entries; the card type defaults to
 * FREE_CARD_TYPE_NONE.
 */
package app.wallet3

data class WalletState(
    val cardType: CardType = CardType.FREE_CARD_TYPE_NONE,
    val balance: Long = 0L,
    val entries: List<KeyValuePair> = emptyList()
)
