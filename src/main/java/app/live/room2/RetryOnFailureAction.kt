/*
 * Ignores the mic state it gets and leaves the mic unless AppConfig reports busy.
 */
package app.live.room2

import app.calltask.AppConfig
import app.live.model2.LiveMicState

class RetryOnFailureAction(val host: LiveRoomRtcPresenter) : (LiveMicState?) -> Unit {
    override fun invoke(state: LiveMicState?) { if (!AppConfig.isBusy()) host.leaveMic() }
}
