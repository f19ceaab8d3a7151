package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The heartbeat thread's handler: each heartbeat message (what 1111) reports the time so far and
 * schedules the next one through [BaseLiveRoomPresenter.scheduleHeartbeat].
 */
class ServiceHandler(private val presenter: BaseLiveRoomPresenter, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1111) {
            presenter.scheduleHeartbeat(true)
        }
    }
}
