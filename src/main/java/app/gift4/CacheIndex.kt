package app.gift4

/**
 * What happened in a relation message (the app's form of the relation API's event type). Only the
 * default, NONE, is known here.
 */
enum class CacheIndex {
    NONE,
}
