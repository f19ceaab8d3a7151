/*
 * Handles a click in the prompt dialog: when the host activity is still valid, it opens the
 * live-room action with the dialog's message and then dismisses the dialog.
 */
package app.dialog7

import android.view.View
import app.service.ServiceLocator
import app.ui12.ActivityHelper
import live.audit.LiveRoomActions

class ConfirmClickHandler(private val fragment: PromptDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!ActivityHelper.isInvalid(fragment.activity)) {
            ServiceLocator.get(LiveRoomActions::class.java).open(fragment.requireActivity(), fragment.messageLazy)
            fragment.dismiss()
        }
    }
}
