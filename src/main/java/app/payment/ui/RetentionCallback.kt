package app.payment.ui

/**
 * The retain dialog's "continue" for [PaymentDialog] (what retain.RetainDialog runs on its confirm button):
 * the user stays and orders again, as a tap on the dialog's pay button does.
 */
class RetentionCallback(private val dialog: PaymentDialog) : () -> Unit {
    override fun invoke() {
        dialog.iapButton.performClick()
    }
}
