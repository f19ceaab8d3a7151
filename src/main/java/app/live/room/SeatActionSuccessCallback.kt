package app.live.room

import app.core4.Logger
import app.live.model2.LiveMicState

/**
 * Success listener of a seat action the room owner starts on another user's seat (LiveMicPresenter):
 * logs how long the action took since [startTime], as the mic toggle's ToggleLogCallback measures it.
 */
class SeatActionSuccessCallback(private val startTime: Long) : Function1<LiveMicState?, Unit> {
    override fun invoke(state: LiveMicState?) {
        Logger.d(TAG, "seat action done in ${System.currentTimeMillis() - startTime} ms")
    }

    private companion object {
        const val TAG = "SeatAction"
    }
}
