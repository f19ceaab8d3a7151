/*
 * Sends PK action 2 for the panel's current roomId, with its own success and error handlers. It
 * starts loading on the panel's lifecycle owner, then hands the call to
 * DialogPresenter.completeFlow.
 */
package app.live.pk

import api.PkApi
import app.media5.FlowUtils as RequestCalls
import app.dialog.internal.DialogPresenter
import kotlinx.coroutines.CoroutineStart
import app.chat.message.ContextHolder

internal class StopPkRequest(private val panel: LivePkPanel) : Function0<Unit>{
    override fun invoke() {
        val id = panel.roomId
        val vm = RequestCalls.wrap(PkApi.getInstance().pkAction(id, 2))
        vm.successEvents.observe(null, RoomLogAction(panel))
        vm.errorEvents.observe(null, PkErrorLogHandler(panel))
        vm.loadOn(ContextHolder.callInfo(panel.lifecycleOwner), CoroutineStart.DEFAULT)
        DialogPresenter.completeFlow(vm)
    }
}
