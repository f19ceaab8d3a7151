/*
 * Sends PK action 1 for the panel's current roomId and attaches the success and error log
 * handlers. It then loads the call on the panel's lifecycle owner and passes it to
 * DialogPresenter.completeFlow.
 */
package app.live.pk

import api.PkApi
import app.media5.FlowUtils as RequestCalls
import app.dialog.internal.DialogPresenter
import kotlinx.coroutines.CoroutineStart
import app.chat.message.ContextHolder

internal class StartPkRequest(private val panel: LivePkPanel) : Function0<Unit>{
    override fun invoke() {
        val id = panel.roomId
        val vm = RequestCalls.wrap(PkApi.getInstance().pkAction(id, 1))
        vm.successEvents.observe(null, PkStartLogHandler(panel))
        vm.errorEvents.observe(null, PkWarnLogHandler(panel))
        vm.loadOn(ContextHolder.callInfo(panel.lifecycleOwner), CoroutineStart.DEFAULT)
        DialogPresenter.completeFlow(vm)
    }
}
