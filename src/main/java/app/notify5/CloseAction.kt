/*
 * Records a fixed tracking event through PaymentResultDialog's static trackEvent.
 */
package app.notify5

import StringDecoder.StringDecoder

class CloseAction(private val owner: PaymentResultDialog) : Function0<Unit> {
    override fun invoke() {
        PaymentResultDialog.trackEvent(StringDecoder.decode("csoel"))
    }
}
