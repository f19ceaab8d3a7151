package events

/**
 * The coin balance changed; coins is the new balance.
 */
class CoinUpdateEvent(val coins: Int)
