/*
 * A zero-argument callback that dismisses the given PaymentDialog through its dismissWithTrack
 * helper.
 */
package app.payment.ui

class ReloadAction(private val controller: PaymentDialog) : Function0<Unit> {
    override fun invoke() {
        PaymentDialog.dismissWithTrack(controller)
    }
}
