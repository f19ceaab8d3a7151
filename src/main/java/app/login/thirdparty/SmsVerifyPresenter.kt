/*
 * Drives an SMS verification-code screen during a phone login: it shows a shared countdown,
 * captures codes from the SMS user-consent flow, submits typed or captured codes and handles the
 * login callbacks that follow. onLoginResult must run first, since it stores the phone, country
 * code and extra that every later submission reuses, and it registers the receiver whose callback
 * forwards captured codes to the view. Codes go out through AuthHolder, and its replies reach the
 * listener object, which either asks the view to retry or hands the code on to LoginSession. The
 * busy flag blocks a second submission while one is pending, and onDestroy detaches the receiver,
 * the countdown listener and the AuthHolder listener.
 */
package app.login.thirdparty

import StringDecoder.StringDecoder

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope

import app.login.facebook.ThirdPartyAuth.AuthHolder
import app.core4.AppLog
import app.core4.AppResources
import app.dispatch2.ActivityHost
import app.login2.GoogleSignInHelper
import app.login2.LoginSession
import app.login2.ScheduleTask
import app.login2.TimerHolder
import app.mvp.BasePresenter
import app.platform.Registry2
import app.report2.AnalyticsReporter
import app.stats4.StatsParams
import image.glide.LoggingFailureListener
import media.library.ContentHelper
import player.LoginListener

import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lib.frame.network.model.NetException
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task

import java.util.Timer

import kotlinx.coroutines.launch

class SmsVerifyPresenter(activity: ActivityHost, view: ThirdPartyLoginPresenter) :
        BasePresenter<ThirdPartyLoginPresenter>(view), ThirdPartyLoginView {

    /** The code screen this presenter drives ([view]; null once destroyed). */
    private var onUserLoaded: ThirdPartyLoginPresenter?
        get() = view
        set(value) { view = value }

    private val requester: LoginSession = LoginSession(activity)
    private var mainActivity: ActivityHost? = activity
    private var smsReceiver: GoogleSignInHelper? = null
    private var phone: String? = null
    private var countryCode: String? = null
    /**
     * Last code accepted by showMessage; onThirdPartyLogin reads it back and treats null as a
     * failure, showing retry instead of launching the login.
     */
    private var enteredCode: String? = null
    /**
     * Set by onCountdownTick once the count reaches zero or less; showLoading acts only while it
     * is true and clears it, so each finished countdown allows one resend.
     */
    @JvmField var countdownFinished: Boolean = false
    private var isGlobal: Boolean = false
    private var lastPrompt: String? = null
    private var extra: String? = null
    /**
     * Set when showMessage submits and cleared by the login callbacks or the LoginSession steps;
     * while it is true, showMessage ignores new codes.
     */
    private var busy: Boolean = false

    /**
     * Registered with AuthHolder in init and removed in onDestroy; both callbacks only clear busy
     * for any loginType other than 1.
     */
    private val listener = object : LoginListener() {
        override fun onLogin(loginType: Int, issucc: Boolean, auto: Boolean, userInfo: UserInfo?, state: String?) {
            AppLog.logInfo(TAG, StringDecoder.decode("or :B>oSenpdL-Ogytnncui i") + loginType + StringDecoder.decode(",iolg:sin  ") + issucc)
            if (loginType != 1) {
                busy = false
                return
            }
            reportLoginResult(1, state)
            onUserLoaded?.loadData()

            // The shared countdown is reset and loses its listener, so no further ticks reach this
            // presenter after a successful login.
            val timer = TimerHolder.state
            timer.reset()
            timer.listener = null

            busy = false
        }

        override fun onThirdPartyLogin(loginType: Int, issucc: Boolean, resultCode: Int, resultState: String?, snsUserInfo: ThirdInfo?, state: String?) {
            val state2 = resultState ?: StringDecoder.decode("")
            AppLog.logInfo(TAG, StringDecoder.decode("orleO nntn>i i:idgoBapyFL-") + loginType + StringDecoder.decode(",iolg:sin  ") + issucc + ",: tutssa" + resultCode + ",mg :s" + state2)
            if (loginType != 1) {
                busy = false
                return
            }

            val savedCode = enteredCode
            // Only result code 4501 with a stored code goes on; any other result, such as 0, puts
            // the view in its retry state and shows an error built from resultState.
            if (resultCode != 4501 || savedCode == null) {
                onUserLoaded?.onRetry()
                showError(state2)
                busy = false
                return
            }

            reportLoginResult(resultCode, state)

            // The login session's failure step: the check could not be made or found no account.
            val onError: (Throwable) -> Unit = { e ->
                val message = if (e is NetException && !e.message.isNullOrEmpty()) {
                    e.message
                } else {
                    AppResources.getString5(R.string.qxy)
                }
                onUserLoaded?.onRetry()
                showError(message)
                busy = false
            }

            // LoginSession gets countryCode and phone joined into one string; the first two steps
            // resubmit the same code through AuthHolder, once with an extra marker and once with
            // null, the third shows the fallback error, and the fourth only clears busy.
            requester.launchLogin(StringDecoder.decode("pnoeh"), countryCode + phone, savedCode, false,
                    { AuthHolder.instance.submitCredentials(phone, isGlobal, countryCode, savedCode, StringDecoder.decode("restore"), extra) },
                    { AuthHolder.instance.submitCredentials(phone, isGlobal, countryCode, savedCode, null, extra) },
                    { onError(Throwable()) },
                    { busy = false }
            )

            busy = false
        }

        fun reportLoginResult(resultCode: Int, state: String?) {
            // The origin parameter depends on isGlobal; the state is sent empty when null and the
            // result code as text, all in one flushed event.
            val eventType = StringDecoder.decode(if (isGlobal) "bnoenp_ihd" else "ligno")
            val params = Registry2.getService(StringDecoder.decode("pgl_onnoieh")) as StatsParams
            params.withParam(StringDecoder.decode("frmo"), eventType)
            params.withParam(StringDecoder.decode("sneec"), state ?: StringDecoder.decode(""))
            params.withParam(StringDecoder.decode("coed"), resultCode.toString())
            params.flush()
        }
    }

    init {
        AuthHolder.instance.addListener(listener)
        startCountdown()
    }

    /**
     * The countdown lives in TimerHolder.state, which outlives this presenter: the tick listener
     * is rebound, the current duration is shown at once, and a Timer is created only when none
     * exists, so reopening the screen continues a running count.
     */
    fun startCountdown() {
        val cs = TimerHolder.state
        cs.listener = { seconds -> onCountdownTick(seconds) }
        onCountdownTick(cs.duration)
        if (cs.timer == null) {
            // New timers start at 180 and run ScheduleTask every 1000 ms from time zero.
            cs.duration = 180
            cs.timer = Timer()
            cs.timer!!.schedule(ScheduleTask(cs), 0L, 1000L)
        }
    }

    /**
     * Handles the user-consent result; nothing happens before onLoginResult has created
     * smsReceiver, for request codes other than 2, for results other than RESULT_OK (-1), or
     * without data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val receiver = smsReceiver ?: return

        if (requestCode != 2 || resultCode != -1 || data == null) return

        val raw = data.getStringExtra(StringDecoder.decode("cliupTMmampE_.daoSEnteEoghSg.XGdnA.RoaShS.g.oeM_or.i.As")) ?: StringDecoder.decode("")
        val code = Regex(StringDecoder.decode("[^0-9]+")).replace(raw, StringDecoder.decode(""))
        // After the regex replacement the text must be exactly 4 characters, all digits; a
        // 6-character result, for example, is dropped silently.
        if (code.length != 4) return
        if (!code.all { it.isDigit() }) return

        // The callback set in onLoginResult passes the code to the view; the stored request id is
        // then sent as a stats parameter.
        receiver.callback?.invoke(code)
        val pr = receiver.pendingRequest ?: StringDecoder.decode("")
        val params = Registry2.getService(StringDecoder.decode("ot_tupoa")) as StatsParams
        params.withParam(StringDecoder.decode("frmo"), pr)
        params.flush()
    }

    /**
     * Resend: runs only after the countdown has finished, launches ThirdPartyLoginTask in the
     * activity's lifecycle scope and reports the origin chosen by isGlobal; with a
     * non-AppCompatActivity host no task starts.
     */
    override fun showLoading() {
        if (!countdownFinished) return
        countdownFinished = false

        // The fields are copied into locals first, so the task sees the details as they were at
        // this call.
        val state = lastPrompt
        val empty = StringDecoder.decode("")
        val ph = phone
        val cc = countryCode
        val ex = extra

        (mainActivity as? AppCompatActivity)?.let { owner ->
            owner.lifecycle.coroutineScope.launch(block = ThirdPartyLoginTask(cc, ph, state, empty, ex, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        if (isGlobal) {
            AnalyticsReporter.reportOrigin(StringDecoder.decode("bnoenp_ihd"))
        } else {
            AnalyticsReporter.reportOrigin(StringDecoder.decode("ligno"))
        }
    }

    /**
     * Stores the details that later submissions use, then replaces any earlier receiver so only
     * the newest one stays registered.
     */
    override fun onLoginResult(phone: String, countryCode: String, state: String, extra: String, existingId: String, isGlobal: Boolean) {
        this.phone = phone
        this.countryCode = countryCode
        this.lastPrompt = state
        this.isGlobal = isGlobal
        this.extra = extra

        smsReceiver?.let {
            // Unregistering can throw, for example if the receiver was never registered; the
            // exception is logged and setup goes on.
            try {
                it.activity?.unregisterReceiver(it.receiver)
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
        smsReceiver = GoogleSignInHelper()
        smsReceiver!!.activity = mainActivity

        val filter = IntentFilter(StringDecoder.decode("cliupSVootoEmn.hTgdaMorpRgs..mSe.EgR.IhoeidaanDE.._"))
        val receiver = smsReceiver!!.receiver
        // From API 34 registration goes through ContentHelper; older versions use the
        // four-argument registerReceiver with the same permission and a null handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            smsReceiver!!.activity?.let {
                ContentHelper.registerReceiver(
                        it,
                        receiver,
                        filter,
                        StringDecoder.decode("cliupr.gd..mEg.apSemhs.diioa.ogemtsnn.oaisDop.eNornho")
                )
            }
        } else {
            smsReceiver!!.activity?.registerReceiver(
                    receiver,
                    filter,
                    StringDecoder.decode("cliupr.gd..mEg.apSemhs.diioa.ogemtsnn.oaisDop.eNornho"),
                    null
            )
        }

        smsReceiver?.let {
            it.callback = { code -> onUserLoaded?.onSmsCode(code) }
            it.pendingRequest = existingId
        }

        // Starts the SMS user-consent request with no sender filter; with no activity nothing
        // starts, and the task's success and failure go only to the attached listeners.
        val task: Task<Void>? = mainActivity?.let { SmsRetriever.getClient(it).startSmsUserConsent(null) }
        task?.addOnSuccessListener { LogVoidHandler(it) }
        task?.addOnFailureListener(LoggingFailureListener())
    }

    /**
     * Accepts a typed or captured code: anything empty or not 4 characters long is ignored, as is
     * any call while busy, so a repeated tap sends nothing.
     */
    override fun showMessage(code: String) {
        AppLog.logInfo(TAG, StringDecoder.decode("se e- >ddon c"))
        if (TextUtils.isEmpty(code) || code.length != 4) return
        if (busy) return

        enteredCode = code
        busy = true

        AuthHolder.instance.submitCredentials(phone, isGlobal, countryCode, code, StringDecoder.decode("cskhroeceret_"), extra)
    }

    /**
     * Releases the activity, receiver, countdown listener and AuthHolder listener, then the view,
     * so late callbacks find null and do nothing.
     */
    override fun onDestroy() {
        mainActivity = null

        smsReceiver?.let {
            try {
                it.activity?.unregisterReceiver(it.receiver)
                it.activity = null
                it.callback = null
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }

        // Only the listener is cleared; the shared timer keeps running for the next presenter.
        TimerHolder.state.listener = null
        AuthHolder.instance.listeners?.remove(listener)

        onUserLoaded = null
    }

    /**
     * A value of zero or less marks the countdown finished and tells the view it ended; 42, for
     * example, is shown as progress.
     */
    fun onCountdownTick(seconds: Int) {
        if (seconds <= 0) {
            onUserLoaded?.onCancel()
            countdownFinished = true
        } else {
            onUserLoaded?.onProgress(seconds)
        }
    }

    private fun showError(message: String?) {
        // With no view nothing is shown; a null or empty message falls back to the activity's qxy
        // string, or to the decoder's default when the activity is gone.
        val view = onUserLoaded ?: return
        val msg = if (message.isNullOrEmpty()) {
            mainActivity?.getString(R.string.qxy) ?: StringDecoder.decode("")
        } else {
            message
        }
        view.showErrorMessage(msg)
    }

    /**
     * The static showError is a bridge that lets ThirdPartyLoginTask reach the private showError.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("CePoetresednr")

        /** [showError] for the SMS request job (ThirdPartyLoginTask). */
        @JvmStatic
        fun showError(presenter: SmsVerifyPresenter, message: String?) = presenter.showError(message)
    }
}
