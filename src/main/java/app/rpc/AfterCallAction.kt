package app.rpc

/**
 * The entry point UserHolder asks the application for: it hands out the signed-in user's group
 * calls, which UserHolder reads as a [ChatViewModel].
 */
interface AfterCallAction {
    fun getUserRecord(): Any
}
