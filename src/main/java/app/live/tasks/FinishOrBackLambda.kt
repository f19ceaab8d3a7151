package app.live.tasks

import app.dispatch2.BackCallback
import app.game.web.GameWebActivity2

class FinishOrBackLambda(private val activity: GameWebActivity2)
    : (BackCallback) -> Unit {
    override fun invoke(event: BackCallback) {
        val session = activity.gameSession
        // A muted session closes through the session; otherwise the activity finishes directly.
        if (session != null && session.muted) {
            session.finishActivity()
        } else {
            activity.finish()
        }
    }
}
