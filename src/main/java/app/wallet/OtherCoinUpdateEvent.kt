package app.wallet

/** Posted when a balance other than the main coins changed (the coin-update notice for another coin type). */
class OtherCoinUpdateEvent
