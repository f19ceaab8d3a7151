package app.live.room

import app.core4.Logger
import app.error.ErrorInfo

/**
 * Failure counterpart of [SeatActionSuccessCallback]: logs the error message and the time since
 * [startTime].
 */
class SeatActionErrorCallback(private val startTime: Long) : Function1<ErrorInfo, Unit> {
    override fun invoke(err: ErrorInfo) {
        Logger.e(TAG, "seat action failed after ${System.currentTimeMillis() - startTime} ms: ${err.message}")
    }

    private companion object {
        const val TAG = "SeatAction"
    }
}
