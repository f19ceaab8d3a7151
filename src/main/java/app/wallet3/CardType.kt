package app.wallet3

/** The free card's kind the wallet state carries, under the name this package gives it. */
typealias CardType = app.freecard.FreeCardType
