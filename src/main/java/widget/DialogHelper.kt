package widget

import android.app.Dialog
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.prirerex.lite.vibe.app.DatingApplication

/**
 * The login screen's helper (ThirdLoginActivity): its loading dialog, and whether the Google
 * sign-in button can be offered. Google sign-in needs Google Play services on the device:
 * [prepare] checks that once, [isLoginButtonEnabled] answers from that check (false before it, or
 * without an application context).
 */
class DialogHelper private constructor() {

    private var playServicesAvailable = false

    /** Checks whether Google Play services can be used on this device. */
    fun prepare() {
        val context: Context? = DatingApplication.appContext
        playServicesAvailable = context != null &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /** True when the Google sign-in button can be shown (see [prepare]). */
    fun isLoginButtonEnabled(): Boolean = playServicesAvailable

    companion object {
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance

        /**
         * The shared loading dialog (dialogs.DialogHelper) with the Java default-argument [mask]
         * (bit 1 leaves [cancelable] at false).
         */
        @JvmStatic
        fun createLoadingDialog(context: Context, cancelable: Boolean, mask: Int): Dialog =
            dialogs.DialogHelper.createLoadingDialog(context, cancelable, mask)!!
    }
}
