package app.liveroom.dialogs

import app.lifecycle6.ViewModelBase
import api.FormBodyHolder
import app.media5.AppUtils
import app.net.ApiClient
import StringDecoder.AppEnv

class FinishCallbackTask(private val dialog: RoomPromptDialog) : () -> Unit {
    override fun invoke() {
        // Same request as RequestAndDismissTask, without the analytics call; success dismisses the
        // dialog.
        ViewModelBase.startLoad(
            AppUtils.wrapFlowWithBuffer(ApiClient.getService().submitPkRequest(FormBodyHolder.getEmptyFormBody())).also {
                it.successEvents.listen(null) { dialog.dismiss() }
            },
            AppEnv.scope()
        )
    }
}
