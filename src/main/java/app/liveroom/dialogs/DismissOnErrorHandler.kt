package app.liveroom.dialogs

import app.ui14.RtlDialog

/**
 * Closes the dialog when the countdown ends, with a throwable or without one (null); the throwable
 * itself is not logged.
 */
class DismissOnErrorHandler(private val dialog: RtlDialog) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        dialog.dismiss()
    }
}
