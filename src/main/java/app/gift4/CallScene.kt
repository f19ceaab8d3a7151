package app.gift4

/**
 * The kind of relation a relation record, request or message is about (the app's form of the
 * relation API's relation type). Only the default, NONE, is known here.
 */
enum class CallScene {
    NONE,
}
