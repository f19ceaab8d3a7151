package app.chat.card

/** The game a user card names: its name, icon and game id. */
class CardGame(val name: String, val icon: String, val gameId: String)
