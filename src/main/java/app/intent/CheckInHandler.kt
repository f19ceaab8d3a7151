/*
 * Handles check-in intents in two forms, tested in order. A "paua_octa_ihstdn" extra of "check_in"
 * runs the injected onCheckIn action directly. An "etotiyo_ntfxic_aiteparn" extra of
 * "check_in_notice" either shows SignInDialog, when opened from a notification, or runs onCheckIn.
 * Either match returns true in the ToggleState, and anything else returns false.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.core4.Logger
import app.notify5.SignInDialog
import app.home.SetAltFlagAction
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 通知栏跳转DialogSignIn
 */
class CheckInHandler(
    private val onCheckIn: SetAltFlagAction,
) : ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val handled = when {
            intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "check_in" -> {
                // The extra is removed before acting, so a later pass over the same intent no
                // longer matches this branch. The "check_in_notice" branch leaves its extra in
                // place.
                intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
                onCheckIn()
                true
            }

            intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "check_in_notice"
                    && activity is FragmentActivity -> {
                Logger.logEvent(TAG, StringDecoder.decode("onlsi ag   neingoipd") + isFromNotification)
                // Example: isFromNotification = true shows the dialog and skips onCheckIn here,
                // while false runs onCheckIn without the dialog.
                if (isFromNotification) {
                    SignInDialog.SignInDialogLauncher.show(
                        activity,
                        StringDecoder.decode("hr_ocneetnmae")
                    )
                } else {
                    onCheckIn()
                }
                true
            }

            else -> false
        }

        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("mnsni_gniia_"), handled)
    }
    companion object {
        private val TAG = StringDecoder.decode("StoifnnintIIittacnnoNeig")
    }
}
