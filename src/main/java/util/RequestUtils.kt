package util

import app.dialog.internal.DialogPresenter
import net.RequestFlow

/** Gives a request the common failure handling (the message or the dialog its code calls for). */
object RequestUtils {
    @JvmStatic
    fun attach(request: RequestFlow<*>) {
        DialogPresenter.completeFlow(request.model)
    }
}
