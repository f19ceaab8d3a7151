package requests

import app.dialog.internal.DialogPresenter
import app.lifecycle6.ViewModelBase

/**
 * The last step of a rank screen's request: the load is already running (the request call starts it), so its
 * failures are handed to the common handling (the message or the dialog their code calls for).
 */
object RequestLauncher {
    @JvmStatic
    fun launch(request: ViewModelBase<*>) {
        DialogPresenter.completeFlow(request)
    }
}
