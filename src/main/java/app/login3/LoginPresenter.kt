/*
 * Drives a login screen by routing third-party login results and phone code requests to a
 * LoginView. Construction registers a listener with the shared AuthHolder, and onDestroy removes
 * it. Listener callbacks log each result, record stats for results 2 and 3, and pick a view
 * method. onSocialLogin and onCountrySelected store the account, phone, sign-up flag and country
 * that onCodeSent reads later. onCodeSent fetches a recaptcha key in the activity's lifecycle
 * scope and then runs ThirdLoginJob with it.
 */
package app.login3

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import api.gson.ServiceFactory
import api.FormBodyHolder
import app.api3.AccountApi2
import app.login.facebook.ThirdPartyAuth.AuthHolder
import app.mvp.BasePresenter as AnimEndCallback
import app.core4.AppLog
import app.core4.AppResources
import app.core4.Logger
import app.login2.CountryLoader
import app.platform.Registry2 as Registry
import app.report2.AnalyticsReporter
import app.stats4.StatsParams
import app.text.MessageText as LogFormat
import app.util.AppUtils
import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.Country
import com.prirerex.lite.vibe.app.lib_commons.model.RecaptchaModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import player.LoginListener

/**
 * The view goes to the base presenter, while the activity is kept in a separate field so that
 * onDestroy can clear it.
 */
class LoginPresenter(private var mActivity: Activity?, view: LoginView?) : AnimEndCallback<LoginView>(view), LoginCallback {

    /** The screen's activity while the presenter is alive (null after onDestroy). */
    val activity: Activity?
        get() = mActivity

    /**
     * Stored by onSocialLogin; reportLoginResult sends it as one of its stats params.
     */
    private var account: String? = null
    private var phone: String? = null
    /**
     * Set by onCountrySelected; onCodeSent takes the dial code from its mcc.
     */
    private var country: Country? = null
    /**
     * Blocks overlapping code requests; this class clears it only when the recaptcha step fails or
     * throws.
     */
    @JvmField var loading = false
    private var signUp = false

    /**
     * Registered in init and removed in onDestroy, so it gets AuthHolder results only while the
     * presenter is alive.
     */
    private val listener = object : LoginListener() {
        override fun onThirdPartyLogin(result: Int, isNew: Boolean, errorCode: Int, errorMsg: String?, info: ThirdInfo?, params: String?) {
            // A null message becomes a decoded fallback, so the log line and showError always
            // receive a String.
            var errorMsg = errorMsg
            if (errorMsg == null) {
                errorMsg = StringDecoder.decode("")
            }
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("orleO nntn>i i:idgoBapyFL-"))
            builder.append(result)
            builder.append(StringDecoder.decode(",iolg:sin  "))
            builder.append(isNew)
            LogFormat.appendField(",: tutssa", builder, errorCode, ",mg :s")
            AppLog.logInfo(StringDecoder.decode("LsieerPetgonnr"), builder.append(errorMsg).toString())
            // The view is read when the coroutine runs, not when the callback arrives.
            AppUtils.launchWithDefaultScope {
                // the presenter's current view, null after onDestroy
                val loginView = this@LoginPresenter.view as LoginView?
                if (result != 3 && result != 2) {
                    // Results other than 0, 2, 3 and 4 are only logged; e.g. result 4 with
                    // errorCode 4501 calls reportLoginResult, which records nothing for 4.
                    if (result == 4 || result == 0) {
                        if (errorCode == 4501) {
                            reportLoginResult(result, params, errorCode)
                            // This does nothing when there is no view.
                            loginView?.onThirdInfoLoaded(result, null)
                        } else {
                            (this@LoginPresenter.view as LoginView?)?.showLoginForm()
                        }
                    }
                } else {
                    // For results 2 and 3, the view gets the third-party info only when errorCode
                    // is 4501 and info is present; otherwise the message is shown as an error.
                    if (errorCode == 4501 && info != null) {
                        loginView?.onThirdInfoLoaded(result, info)
                    } else {
                        showError(errorMsg)
                    }
                }
            }
        }

        override fun onLogin(result: Int, isNew: Boolean, isBlock: Boolean, userInfo: UserInfo?, data: String?) {
            AppLog.logInfo(StringDecoder.decode("LsieerPetgonnr"), StringDecoder.decode("or :B>oSenpdL-Ogytnncui i") + result + StringDecoder.decode(",iolg:sin  ") + isNew)
            // Always passes error code 1; stats are written only when result is 2 or 3.
            reportLoginResult(result, data, 1)
            if (result == 2 || result == 3) {
                (this@LoginPresenter.view as LoginView?)?.showLoginError()
            }
        }
    }

    init {
        AuthHolder.getInstance().addListener(listener)
    }

    private val configJob: CountryLoader? = CountryLoader()

    /**
     * Picks one stats service for result 2 and another for 3, fills the same three params and
     * flushes; any other result writes nothing.
     */
    private fun reportLoginResult(result: Int, data: String?, errorCode: Int) {
        if (result == 2) {
            val stats = Registry.getService(StringDecoder.decode("f_eilookgcaobn")) as StatsParams
            stats.params(StringDecoder.decode("frmo"), account ?: StringDecoder.decode(""))
            stats.params(StringDecoder.decode("sneec"), data ?: StringDecoder.decode(""))
            stats.params(StringDecoder.decode("coed"), errorCode.toString())
            stats.flush()
        } else if (result == 3) {
            val stats = Registry.getService(StringDecoder.decode("goegollni_og")) as StatsParams
            stats.params(StringDecoder.decode("frmo"), account ?: StringDecoder.decode(""))
            stats.params(StringDecoder.decode("sneec"), data ?: StringDecoder.decode(""))
            stats.params(StringDecoder.decode("coed"), errorCode.toString())
            stats.flush()
        }
    }

    override fun onCountrySelected(country: Country?) {
        this.country = country
    }

    /**
     * The values kept here are read later by onCodeSent; the country load runs on GlobalScope, so
     * it is not cancelled with the activity.
     */
    override fun onSocialLogin(account: String?, phone: String?, signUp: Boolean) {
        this.signUp = signUp
        this.account = account
        this.phone = phone
        val configJob = this.configJob
        if (configJob != null) {
            val callback = ConfigLoadCallback(this)
            GlobalScope.launch {
                CountryLoader.loadCountries(configJob, callback)
            }
        }
    }

    override fun isPhoneValid(phone: String?): Boolean {
        // For example, "1234" passes, while "123", "" and null fail; the !! runs only after
        // isEmpty has ruled out null.
        return !TextUtils.isEmpty(phone) && phone!!.length >= 4
    }

    /**
     * A null or empty message is replaced with a string resource before the view shows it.
     */
    fun showError(msg: String?) {
        val error = if (TextUtils.isEmpty(msg)) {
            AppResources.getString(R.string.qxy)
        } else {
            msg
        }
        (view as LoginView?)?.showMessage(error)
    }

    override fun onCodeSent(phone: String?) {
        if (!isPhoneValid(phone)) {
            return
        }
        // A second call made while a request is in flight returns here without doing anything.
        if (loading) {
            return
        }
        loading = true
        (mActivity as? AppCompatActivity)?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                try {
                    val stats = Registry.getService(StringDecoder.decode("pdsot_nurc_eqoheee")) as StatsParams
                    stats.params(StringDecoder.decode("sneec"), StringDecoder.decode("cskhroeceret_"))
                    stats.flush()
                    // This suspends in the activity's lifecycle scope, so the request is cancelled
                    // if the activity is destroyed.
                    val response = ServiceFactory.getService(AccountApi2::class.java, true, true).getRecaptcha(FormBodyHolder.getEmptyFormBody())
                    if (response.isSuccess) {
                        val result = response.data as RecaptchaModel
                        val token = result.key
                        val recaptcha = result.recaptcha
                        // An empty key is treated as a failure: loading is cleared and an error is
                        // shown.
                        if (TextUtils.isEmpty(token)) {
                            loading = false
                            showError(StringDecoder.decode(""))
                            return@launch
                        }
                        // Without a selected country, a decoded fallback dial code is used.
                        val mcc = country?.mcc ?: StringDecoder.decode("+19")
                        val inputPhone = phone
                        // The typed phone and the phone from onSocialLogin are both passed on; the
                        // job runs only if mActivity is still an AppCompatActivity.
                        val savedPhone = this@LoginPresenter.phone
                        (mActivity as? AppCompatActivity)?.let { current ->
                            current.lifecycle.coroutineScope.launch {
                                (ThirdLoginJob(mcc, inputPhone, token, this@LoginPresenter, recaptcha.toString(), savedPhone, null) as suspend CoroutineScope.() -> Unit)(this)
                            }
                        }
                    } else {
                        // On a non-success response, the server's message is shown; showError
                        // falls back to the resource string if that message is empty.
                        loading = false
                        showError(response.msg)
                    }

                } catch (e: Exception) {
                    // Any exception during the request clears the loading flag, logs the error,
                    // and shows an error.
                    loading = false
                    Logger.e(StringDecoder.decode("lsieerPetgonnr"), e.message.toString())
                    showError(StringDecoder.decode(""))
                }
            }
        }

        // This runs right after the launch, before the request finishes, and is chosen by the
        // signUp flag from the last onSocialLogin.
        if (signUp) {
            AnalyticsReporter.reportRedirect(StringDecoder.decode("bnoenp_ihd"))
        } else {
            AnalyticsReporter.reportRedirect(StringDecoder.decode("ligno"))
        }
    }

    override fun onDestroy() {
        // After this, calls through `view` become no-ops. The listener reads `view` as well, so
        // its calls become no-ops too.
        this.mActivity = null
        // listeners may be null, in which case nothing is removed.
        AuthHolder.getInstance().listeners?.remove(listener)
        this.view = null
    }
}
