/*
 * Error callback that only closes the countdown owner's loading dialog, if one exists.
 */
package app.liveroom.dialogs

import app.error.ErrorInfo

class DismissOnResultHandler(private val owner: CountdownDialog) : (ErrorInfo) -> Unit {
    override fun invoke(p1: ErrorInfo) {
        owner.lazyDialog?.dismiss()
    }
}
