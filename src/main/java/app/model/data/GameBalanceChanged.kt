package app.model.data

/** The game balance event under the name these subscribers use. */
typealias GameBalanceChanged = GameBalanceUpdateEvent
