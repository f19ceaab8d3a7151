package app.notify5

import KoV.aoG
import android.view.View

/**
 * Cancel reports the click first and then closes the dialog.
 */
class CancelClickAction(private val fragment: SignInDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.reportSignInClick(aoG.WF("csoel"))
        fragment.dismiss()
    }
}
