package requests

import request.RequestWrapper

/** Hands a started load's failures to the common handling (the message or the dialog their code calls for). */
object RequestHelper {
    @JvmStatic
    fun attach(request: RequestWrapper<*>) {
        request.handleCommonError()
    }
}
