package app.live.ui

import android.view.View

/**
 * The close button of [RewardDialog]'s help popup (PopupClickListener): dismisses the popup the
 * dialog holds in [RewardDialog.popupDialog] and forgets it.
 */
class DeltaMessage(
    private val view: View,
    private val dialog: RewardDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.popupDialog?.dismiss()
        dialog.popupDialog = null
    }
}
