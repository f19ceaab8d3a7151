package app.gift4

/**
 * The state of a relation message (the app's form of the relation API's message status). Only the
 * default, NONE, is known here.
 */
enum class CallState {
    NONE,
}
