/*
 * Sends the same endPkPlaying request as FinishCallbackTask and dismisses the RoomPromptDialog on
 * success, then sends an analytics status report. The report goes out right after the load starts,
 * whether or not the request later succeeds.
 */
package app.liveroom.dialogs

import app.lifecycle6.ViewModelBase
import api.FormBodyHolder
import app.media5.AppUtils
import app.message2.AnalyticsTracker
import app.live.api.LiveApiService
import api.gson.ServiceFactory
import StringDecoder.AppEnv
import StringDecoder.StringDecoder

class RequestAndDismissTask(private val dialog: RoomPromptDialog) : () -> Unit {
    override fun invoke() {
        ViewModelBase.startLoad(
            AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService::class.java, true, true).endPkPlaying(FormBodyHolder.getEmptyFormBody())).also {
                it.successEvents.observe(null) { dialog.dismiss() }
            },
            AppEnv.scope()
        )
        AnalyticsTracker.RequestSender.sendStatusThirtySeven(StringDecoder.decode("pkcso_el"))

    }
}
