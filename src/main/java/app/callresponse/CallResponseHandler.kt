package app.callresponse

import app.core4.Logger

/**
 * Answers the server's system-call commands that could not be carried out (the match id and the
 * reason). No endpoint for this answer is named anywhere in the app, so this stand-in for the
 * backend's side only logs it.
 */
object CallResponseHandler {
    fun sendSystemCall(matchId: String, errorMsg: String) {
        Logger.logError("CallResponseHandler", "system call $matchId not started: $errorMsg")
    }
}

/** The handler under the name the system-call trigger imports. */
@JvmField
val callResponseHandler = CallResponseHandler
