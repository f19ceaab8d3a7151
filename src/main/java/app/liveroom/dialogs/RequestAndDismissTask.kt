package app.liveroom.dialogs

import app.lifecycle6.ViewModelBase
import api.FormBodyHolder
import app.media5.AppUtils
import app.message2.AnalyticsTracker
import app.net.ApiClient
import StringDecoder.AppEnv
import StringDecoder.StringDecoder

class RequestAndDismissTask(private val dialog: RoomPromptDialog) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed only on success; on failure it stays open. The app-wide scope
        // keeps the request running after the dialog goes away.
        ViewModelBase.startLoad(
            AppUtils.wrapFlowWithBuffer(ApiClient.getService().submitPkRequest(FormBodyHolder.getEmptyFormBody())).also {
                it.successEvents.listen(null) { dialog.dismiss() }
            },
            AppEnv.scope()
        )
        // Sent right away, whatever the request outcome.
        AnalyticsTracker.RequestSender.sendStatusThirtySeven(StringDecoder.decode("pkcso_el"))

    }
}
