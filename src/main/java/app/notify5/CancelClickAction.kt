/*
 * Reports a sign-in click event, then dismisses the sign-in dialog.
 */
package app.notify5

import StringDecoder.StringDecoder
import android.view.View

class CancelClickAction(private val fragment: SignInDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.reportSignInClick(StringDecoder.decode("csoel"))
        fragment.dismiss()
    }
}
