/*
 * Callback that takes a room-info result, closes the fragment's pending dialog and passes a
 * non-null result to the fragment's UI update, logging any exception from that update instead of
 * rethrowing it.
 */
package app.dialog5

import app.core4.Logger as LogModule
import app.live.model2.LiveRoomInfo2
import StringDecoder.StringDecoder

internal class ResponseHandler(val owner: RoomTasksFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val info = p0 as LiveRoomInfo2?
        LogModule.d(
            RoomTasksFragment.TAG,
            StringDecoder.decode("glacnrcsssUuusbsTae seFestkC")
        )
        // Runs before the null check, so the dialog closes even when no info arrives.
        owner.lazyDialog?.dismiss()
        if (info != null) {
            try {
                RoomTasksFragment.updateUi(owner, info)
            } catch (e : Exception) {
                LogModule.e(RoomTasksFragment.TAG, StringDecoder.decode("ustdaapiiTfeaU,aBtakDelyd ") + info + "\n" + e.stackTraceToString())
            }
        }
    }
}
