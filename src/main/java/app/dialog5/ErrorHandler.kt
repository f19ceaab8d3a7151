/*
 * Failure callback for RoomTasksFragment. It casts the argument to a nullable ErrorInfo, logs it,
 * dismisses the owner's lazyDialog if one exists and shows the owner's emptyView.
 */
package app.dialog5

import app.core4.Logger as LogModule
import app.error.ErrorInfo
import StringDecoder.StringDecoder
import app.util.ViewUtil

internal class ErrorHandler(val owner: RoomTasksFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val error = p0 as ErrorInfo?
        LogModule.e(
            RoomTasksFragment.TAG,
            StringDecoder.decode("glalnriss,UaufbdTae seFestkC") + error,
        )
        owner.lazyDialog?.dismiss()
        ViewUtil.setVisibleOrGone(owner.emptyView, true)
    }
}
