package app.live.room5

import app.core4.ToastHelper
import app.error.ErrorInfo

/** A failed request's common handling: its message as a toast (an empty message shows nothing). */
object RequestErrorHandler : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        ToastHelper.show(info.message)
    }
}
