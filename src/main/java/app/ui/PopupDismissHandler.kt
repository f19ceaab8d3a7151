/*
 * Handles a click on the avatar tip by sending a request, closing the popup and starting
 * AnchorPopupCoroutine on the IO dispatcher. The coroutine runs in the activity's lifecycle scope,
 * so it is cancelled when the activity is destroyed.
 */
package app.ui

import app.call.preview.UserProfileActivity
import android.view.View
import androidx.lifecycle.coroutineScope
import app.message2.RequestSender
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch

class PopupDismissHandler(
    val activity: UserProfileActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        RequestSender.send(StringDecoder.decode("csoel"))
        // The safe call makes this a no-op when no popup is currently held.
        activity.avatarTipPopup?.dismiss()
        activity.lifecycle.coroutineScope.launch(kotlinx.coroutines.Dispatchers.IO, block = AnchorPopupCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
