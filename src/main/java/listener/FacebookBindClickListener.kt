package listener

import android.view.View
import android.widget.TextView
import app.account.settings.AccountSettingsFragment
import app.core4.Logger
import app.login.facebook.FacebookLogin
import app.ui11.EnableClickRunnable

/**
 * The settings screen's Facebook row: starts the tree's Facebook sign-in helper the way the login
 * screen does (set the app id and client token, initialise the SDK; its init callback starts the
 * login and the profile tracker hands the profile to ThirdPartyAuth). The row is locked for 600 ms.
 */
class FacebookBindClickListener(private val clickView: TextView, private val host: AccountSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickView.isClickable = false
        val login = FacebookLogin(host)
        FacebookLogin.profileSent = false
        if (login.activity != null) {
            com.facebook.FacebookSdk.setApplicationId(login.accessToken)
            com.facebook.FacebookSdk.setClientToken(login.userId)
            // A failing SDK start is logged instead of crashing the screen.
            try {
                com.facebook.FacebookSdk.sdkInitialize(host.applicationContext, login.sdkInitListener)
            } catch (t: Throwable) {
                Logger.e(AccountSettingsFragment.LOG_TAG, t.toString())
            }
        }
        clickView.postDelayed(EnableClickRunnable(clickView), 600L)
    }
}
