package app.gift4

/**
 * The state of a relation request (the app's form of the relation API's request status). Only the
 * default, NONE, is known here.
 */
enum class GameLobbyList {
    NONE,
}
