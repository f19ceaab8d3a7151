package app.notify5

import KoV.aoG

/**
 * The close callback only records the tracking event.
 */
class CloseAction(private val owner: PaymentResultDialog) : Function0<Unit> {
    override fun invoke() {
        PaymentResultDialog.trackEvent(aoG.WF("csoel"))
    }
}
