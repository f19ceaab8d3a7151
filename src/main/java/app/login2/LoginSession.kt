package app.login2

import androidx.lifecycle.lifecycleScope
import app.analytics4.EventBuilder
import api.gson.ServiceFactory
import app.api3.UserApi
import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch2.ActivityHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginSession(
    val api: ActivityHost,
) {
    /**
     * When true, login returns at once and none of its callbacks run.
     */
    @JvmField
    var inProgress = false

    /**
     * The UserApi service is built on first use through LoginServiceProvider, then reused for this
     * session.
     */
    @JvmField val launchLogin: Lazy<UserApi> = lazy(LoginServiceProvider)

    /** The screen this session logs in from (the used-account dialogs open over it). */
    val activity: ActivityHost
        get() = api

    object LoginServiceProvider : () -> UserApi {
        override fun invoke(): UserApi =
            ServiceFactory.getService(UserApi::class.java, true, true)
    }

    /**
     * Checks for an account already used on this device (UsedAccountLogin) before the login goes
     * on. The callers pass, in this order: the platform, its token (or the phone number), the extra
     * info (the SMS code), whether it is an automatic login, then what to do when the user takes the
     * used account (onConfirm: log in restoring it), declines it (onDismiss: log in without it), when
     * the check fails (onFailure) and when the dialog is backed out of (onCancel).
     */
    fun launchLogin(
        platform: String,
        accessToken: String?,
        extraInfo: String?,
        autoLogin: Boolean,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onFailure: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // A login already in progress makes this call a no-op; nothing is launched and no callback
        // fires.
        if (inProgress) return
        api.lifecycleScope
            .launch(Dispatchers.Main.immediate) {
                UsedAccountLogin(
                    presenter = this@LoginSession,
                    platform = platform,
                    accessToken = accessToken,
                    extraInfo = extraInfo,
                    autoLogin = autoLogin,
                    onFailure = onFailure,
                    onDismiss = onDismiss,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                )()
            }
    }

    companion object {
        /**
         * Country code is added only for non-google account types. A null country code or phone
         * number is sent as a fixed default, not left out. The captcha flag goes as "true" or
         * "false".
         */
        fun putLoginParams(
            evt: EventBuilder,
            accountType: String,
            countryCode: String?,
            phoneNumber: String?,
            isAuthCaptcha: Boolean
        ) {
            evt.putParam(StringDecoder2.decode("aeuhyttp_"), accountType)
            if (accountType != "google") {
                evt.putParam(StringDecoder2.decode("ieireitdfn"), countryCode ?: StringDecoder2.decode(""))
            }
            evt.putParam(StringDecoder2.decode("vo_yceirdfe"), phoneNumber ?: StringDecoder2.decode(""))
            evt.putParam(StringDecoder2.decode("ilasignf_t_os"), isAuthCaptcha.toString())
        }
    }
}
