/*
 * Pay panel for a video call. It builds a CoinPurchaseView attached to the base class's container
 * with the call's caller and room ids. It then forwards the view's payment-state and coins-loaded
 * callbacks as presenter events.
 */
package app.call.dialog

import StringDecoder.StringDecoder as StringDecoder2
import app.settings4.CallType
import app.call.ui.CoinPurchaseView
import app.core4.Logger

class FakeVideoCallPayPanel : PaymentPanelBase() {
    override fun createPanel(): CoinPurchaseView {
        Logger.log(TAG, StringDecoder2.decode("iIU iaPnyt"))
        // The result is stored in panel, which the base class reuses through panel ?:
        // createPanel().
        panel = CoinPurchaseView(
            callerId = payResult?.callerId,
            attachTo = container,
            callType = CallType.VIDEO,
            channelId = payResult?.roomId,
            onPaymentStateChanged = { forwardEvent(StringDecoder2.decode("vedoi"), StringDecoder2.decode("payPage"), it) }
        ).apply {
            onCoinsLoaded = { data ->
                forwardEvent(StringDecoder2.decode("usre"), StringDecoder2.decode("pcPstdouiyaLrt"), data)
            }
        }

        return panel as CoinPurchaseView
    }
    override fun getLayoutResId(): Int {
        // Always throws NullPointerException. This panel's views come from createPanel and the
        // base class's inflation instead.
        throw NullPointerException()
    }

    val TAG = StringDecoder2.decode("VlooodCepltnyamnaCePi")
}
