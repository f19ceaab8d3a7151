/*
 * Click handler that passes its PayDialogFragment host to reportAndDismiss, whatever view was
 * clicked.
 */
package app.selnorel

class ClickLambdaTwo(private val host: app.selnorel.PayDialogFragment) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        app.selnorel.PayDialogFragment.reportAndDismiss(host)
    }
}
