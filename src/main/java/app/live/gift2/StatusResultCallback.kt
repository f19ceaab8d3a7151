package app.live.gift2

import app.core4.Logger
import app.live.ctrl.PkRoomState

/**
 * The room's live status (live/live_status) as AppMainEventSubscriber refetches it once the network
 * is back. The tree gives no step for it here (LiveRoomView's own refetch hands the same status to
 * its PK video binding, which this presenter does not have), so it is only logged.
 */
class StatusResultCallback(private val presenter: AppMainEventSubscriber) : (PkRoomState?) -> Unit {
    override fun invoke(state: PkRoomState?) {
        Logger.log(TAG, "live status after reconnect: closed=${state?.isClosed} active=${state?.isActive}")
    }

    private companion object {
        const val TAG = "StatusResultCallback"
    }
}
