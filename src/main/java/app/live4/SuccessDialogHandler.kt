package app.live4

import com.prirerex.lite.vibe.app.R
import app.core4.ToastHelper

/** Shows the success toast, updates the user info and refreshes the invite button */
private class SuccessDialogHandler(
    private val dialog: UserCardDialog
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        ToastHelper.showRes(R.string.qpu)
        // userInfo may be null, but the invite button is refreshed regardless.
        dialog.userInfo?.disableInviteMic()
        dialog.updateInviteButton()
    }
}
