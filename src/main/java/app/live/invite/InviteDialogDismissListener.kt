package app.live.invite

import android.app.Dialog
import android.content.DialogInterface

/** A closed invite confirm dialog leaves the presenter's list of dialogs it still closes. */
class InviteDialogDismissListener(private val presenter: InviteFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (dialog as? Dialog)?.let { presenter.dialogs.remove(it) }
    }
}
