/*
 * Closes the given game activity on any ErrorInfo event; the event's contents are ignored.
 */
package app.live.tasks

import app.error.ErrorInfo
import app.game.web.GameWebActivity2

class FinishOnEventAltLambda(private val activity: GameWebActivity2)
    : (ErrorInfo) -> Unit {
    override fun invoke(event: ErrorInfo) {
        activity.finish()
    }
}
