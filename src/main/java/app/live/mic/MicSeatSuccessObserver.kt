package app.live.mic

import app.core4.Logger
import app.live.model2.LiveDataInfo

/**
 * Success listener of the own seat's position update (MelraRaRoomHolder, event 4150): the server
 * accepted the new position, so the seat is redrawn from [data] through [refreshSeat].
 */
class MicSeatSuccessObserver(
    private val refreshSeat: () -> Unit,
    private val data: LiveDataInfo,
    private val holder: MelraRaRoomHolder,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        Logger.d(TAG, "seat position accepted for $holder")
        refreshSeat()
    }

    private companion object {
        const val TAG = "MicSeat"
    }
}
