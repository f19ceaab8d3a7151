/*
 * Error callback that ignores the error and only dismisses the fragment's loading dialog.
 */
package app.dailytask

import app.error.ErrorInfo

class DismissDialogAction(private val fragment: LiveTaskFragment) : Function1<ErrorInfo, Unit> {

    override fun invoke(error: ErrorInfo) {
        fragment.getLoadingDialog()?.dismiss()
    }
}
