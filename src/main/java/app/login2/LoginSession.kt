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
    var inProgress = false

    /**
     * The UserApi service is built on first use through LoginServiceProvider, then reused for this
     * session.
     */
    private val launchLogin by lazy(LoginServiceProvider)

    object LoginServiceProvider : () -> UserApi {
        override fun invoke(): UserApi =
            ServiceFactory.getService(UserApi::class.java, true, true)
    }

    fun login(
        platform: String,
        countryCode: String,
        phoneNumber: String?,
        opt: Boolean,
        success: () -> Unit,
        failure: () -> Unit,
        onSuccess: () -> Unit,
        deviceRegistration: () -> Unit,
    ) {
        // A login already in progress makes this call a no-op; nothing is launched and no callback
        // fires.
        if (inProgress) return
        api.lifecycleScope
            .launch(Dispatchers.Main.immediate) {
                UsedAccountLogin(
                    session = this@LoginSession,
                    platform = platform,
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                    opt = opt,
                    success = success,
                    failure = failure,
                    onSuccess = onSuccess,
                    deviceRegistration = deviceRegistration,
                )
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
