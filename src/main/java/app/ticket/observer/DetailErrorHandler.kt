package app.ticket.observer

import app.error.ErrorInfo
import app.live.room5.RequestErrorHandler

/** The room detail request's failure: the common handling (its message as a toast, RequestErrorHandler). */
class DetailErrorHandler private constructor() : (ErrorInfo) -> Unit {

    override fun invoke(info: ErrorInfo) {
        RequestErrorHandler(info)
    }

    companion object {
        @JvmField
        val INSTANCE = DetailErrorHandler()
    }
}
