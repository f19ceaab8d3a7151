/*
 * A click handler that only dismisses its GiftSendDialog and posts nothing.
 */
package app.live.gift

import android.view.View

class GiftDialogDismissHandler(private val host: GiftSendDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
    }
}
