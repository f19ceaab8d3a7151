/*
 * Relays a text dialog's outcome to ProfileFragment: confirmed text goes to
 * accountViewModel.updateProfile as its third argument before the dialog closes, while dismissal
 * only closes it.
 */
package app.me

import android.app.Dialog
import com.prirerex.lite.vibe.app.internal.dialog.DialogCallback

class ProfileDialogCallback(private val model: ProfileFragment) :
    DialogCallback {
    override fun onTextConfirmed(chatDialog: Dialog, s: String) {
        model.accountViewModel.updateProfile(
            null,
            null,
            s
        )
        chatDialog.dismiss()
    }

    override fun onDialogDismissed(commcontentdialog: Dialog) {
        commcontentdialog.dismiss()
    }
}
