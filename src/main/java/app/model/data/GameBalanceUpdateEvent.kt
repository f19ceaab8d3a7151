package app.model.data

/** Event bus message: The game balance changed; screens re-read the user's coin balance. */
class GameBalanceUpdateEvent
