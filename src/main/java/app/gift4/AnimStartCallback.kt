package app.gift4

/**
 * The kind of a relation request (the app's form of the relation API's request type). Only the
 * default, NONE, is known here.
 */
enum class AnimStartCallback {
    NONE,
}
