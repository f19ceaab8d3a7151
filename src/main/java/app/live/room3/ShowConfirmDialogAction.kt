/*
 * Ends a PK session when invoked by sending endPkPlaying with an empty form body. The request is
 * wrapped with a buffer and loaded in the controller's lifecycle scope. A success dismisses
 * through DialogDismissAction, DialogPresenter handles the result with the controller's context,
 * and a status event is then sent.
 */
package app.live.room3

import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.lifecycle.LifecycleScopes
import app.dialog.internal.DialogPresenter
import api.FormBodyHolder
import app.media5.wrapFlowWithBuffer
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.message2.RequestSender

/**
 * Implements () -> Unit so it can be passed as a no-argument callback.
 */
class ShowConfirmDialogAction(private val owner: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        val controller = owner

        val request = ServiceFactory.getService(LiveApiService::class.java, true, true).endPkPlaying(FormBodyHolder.getEmptyFormBody())
        val flowViewModel = wrapFlowWithBuffer(request)

        flowViewModel.successEvents.subscribe(null, DialogDismissAction(controller))
        flowViewModel.loadOn(LifecycleScopes.of(controller.lifecycleOwner), CoroutineStart.DEFAULT)

        DialogPresenter.handleResult(flowViewModel, controller.context, null)
        RequestSender.sendStatusThirtySeven(StringDecoder.decode("csoel"))
    }
}
