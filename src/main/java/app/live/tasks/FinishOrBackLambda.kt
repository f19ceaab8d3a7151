/*
 * Handles a back press for the game activity: when a session exists and is muted, the session's
 * own finishActivity ends it; otherwise the activity is finished directly.
 */
package app.live.tasks

import androidx.activity.OnBackPressedCallback
import app.game.web.GameWebActivity2

class FinishOrBackLambda(private val activity: GameWebActivity2)
    : (OnBackPressedCallback) -> Unit {
    override fun invoke(event: OnBackPressedCallback) {
        val session = activity.gameSession
        if (session != null && session.muted) {
            session.finishActivity()
        } else {
            activity.finish()
        }
    }
}
