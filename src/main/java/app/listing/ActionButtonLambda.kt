/*
 * Handles a click on the settle screen's main button. The button's current text picks one of two
 * ways to finish the activity. Otherwise the fragment's canExit and isSpecialRoom flags choose
 * between exiting at once, asking for confirmation in a dialog, or calling navigateToRoom.
 */
package app.listing

import StringDecoder.StringDecoder
import android.view.View
import com.prirerex.lite.vibe.app.R
import app.ui.dialog.AlertDialogs
import live.audit.LiveRoomService
import app.service.ServiceLocator
import app.core4.Logger
import app.core4.ResourceHelper

/**
 * Click on the primary action button.
 * What it does depends on the text currently shown on the button and,
 * otherwise, on whether exiting is allowed.
 */
class ActionButtonLambda(
    private val owner: SettleFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = owner
        val btnText = fragment.titleText.text

        // The title text is compared with string resources, so the branch taken depends on
        // whatever text was last set on titleText.
        if (btnText == ResourceHelper.getString(R.string.q4s)) {
            fragment.requireActivity().finish()
        } else if (btnText == ResourceHelper.getString(R.string.ji1)) {
            fragment.requireActivity().finish()
            ServiceLocator.get(LiveRoomService::class.java).start(fragment.requireActivity())
        } else if (fragment.canExit) {
            // Special rooms exit directly through onExit; every other room gets a confirmation
            // dialog.
            if (fragment.isSpecialRoom) {
                fragment.onExit(StringDecoder.decode("ccikl"))
            } else {
                Logger.info(StringDecoder.decode("LEelmltFCiganednvra"), StringDecoder.decode("sLnmoenoiogSraCwdBivlDocfakcieh"))
                val titleStr = ResourceHelper.getString(R.string.q35)
                val messageStr = ResourceHelper.getString(R.string.lyz)
                // The dialog is stored on the fragment. Its gravity 8388611 equals Gravity.START.
                fragment.exitDialog =
                    AlertDialogs.createAlertDialog(
                        fragment.hostActivity, titleStr, messageStr,
                        ContentCallbackLambdaSettle(fragment),
                        gravity = 8388611,
                        viewCallback = UserUidCallbackLambdaEmpty,
                    )
            }
        } else {
            fragment.navigateToRoom()
        }
    }
}
