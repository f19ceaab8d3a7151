package app.live.mic

import app.core4.Logger
import app.error.ErrorInfo
import app.live.model2.LiveDataInfo

/**
 * Failure listener of the own seat's position update (MelraRaRoomHolder, event 4150): the seat
 * keeps its old position; the error is logged.
 */
class MicSeatFailureObserver(
    private val data: LiveDataInfo,
    private val holder: MelraRaRoomHolder,
) : Function1<ErrorInfo, Unit> {
    override fun invoke(err: ErrorInfo) {
        Logger.e(TAG, "seat position update failed for $holder: ${err.message}")
    }

    private companion object {
        const val TAG = "MicSeat"
    }
}
