/*
 * Sends an endPkPlaying request with an empty form body through the live API service and starts it
 * in the AppEnv scope. The given RoomPromptDialog is dismissed only from the request's success
 * events.
 */
package app.liveroom.dialogs

import app.lifecycle6.ViewModelBase
import api.FormBodyHolder
import app.media5.AppUtils
import app.live.api.LiveApiService
import api.gson.ServiceFactory
import StringDecoder.AppEnv

class FinishCallbackTask(private val dialog: RoomPromptDialog) : () -> Unit {
    override fun invoke() {
        ViewModelBase.startLoad(
            AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService::class.java, true, true).endPkPlaying(FormBodyHolder.getEmptyFormBody())).also {
                it.successEvents.observe(null) { dialog.dismiss() }
            },
            AppEnv.scope()
        )
    }
}
