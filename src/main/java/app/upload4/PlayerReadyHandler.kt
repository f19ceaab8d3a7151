/*
 * Callback that marks the owner's player as ready, whatever error info it receives.
 */
package app.upload4

import app.error.ErrorInfo

internal class PlayerReadyHandler(private val owner: PlayerStateHolder) : Function1<ErrorInfo?, Unit> {
    override fun invoke(p1: ErrorInfo?) {
        owner.playerReady.set(true)
    }
}
