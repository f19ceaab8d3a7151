/*
 * Sets the owner's playerReady flag to true; the ErrorInfo argument is not read.
 */
package app.upload4

import app.error.ErrorInfo

internal class PlayerStartHandler(private val owner: PlayerStateHolder) : Function1<ErrorInfo?, Unit> {
    override fun invoke(p1: ErrorInfo?) {
        owner.playerReady.set(true)
    }
}
