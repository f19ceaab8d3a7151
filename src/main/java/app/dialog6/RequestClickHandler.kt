/*
 * Handles a view click by posting the owner dialog's content as an action request, sending any
 * error to a shared handler and, on success, running a toast-and-dismiss action bound to the
 * dialog.
 */
package app.dialog6

import android.view.View
import androidx.lifecycle.viewModelScope
import app.request.RequestTracker as RequestManager
import app.live.room5.RequestErrorHandler
import app.network.ApiClient
import request.RequestWrapper
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringDecoder2

class RequestClickHandler(private val owner: TipDialogFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val viewModel = owner.viewModel
        val content = owner.content
        val type = StringDecoder2.decode("snuew_pir")
        val request = RequestWrapper.wrap(ApiClient.service().postAction(content, type))
        request.onError.bind(null, RequestErrorHandler)
        // The request runs in the view model's scope rather than the dialog's own.
        request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        request.onSuccess.bind(owner, ToastDismissAction(owner))
        RequestManager.track(request)
    }
}
