/*
 * Logs the current user into NimUIKit and turns its callback into a suspended Int result. doLogin
 * waits for SDK readiness and checks the token and kit state. It then starts NimUIKit.login with a
 * LoginRequestCallback that resumes the coroutine, keeping the returned future in loginFuture so
 * LoginCancelAction can abort it. The companion holds the success and failure steps that callback
 * calls. It also holds retryLogin, which re-runs doLogin after the callback has set needsRelogin.
 */
package app.call3

import app.account.AccountStore
import app.analytics4.EventBuilder
import app.core4.Logger
import app.dispatch2.ImageCaptureUtils
import app.dispatch2.AppUtils as InterviewChecker
import app.login.LoginObserver
import log.api.Analytics
import app.session.SessionFlags
import app.ui12.KvStore
import app.storage.LoginTimingReporter
import StringDecoder.StringDecoder
import app.user3.UserManager
import app.util8.AppUtils
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.auth.LoginInfo
import android.os.SystemClock
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.text.LogChain as CodeLog

class LoginManager {

    /**
     * Holds the request returned by NimUIKit.login; LoginCancelAction aborts and clears it, and
     * ClearLoginFutureAction clears it.
     */
    var loginFuture: AbortableFuture<LoginInfo>? = null

    /**
     * Returns 111 when the user has no token and 110 when NimChatBridge.uikitInitialized is false.
     * Otherwise it returns the code LoginRequestCallback resumes with, which can be 200 even after
     * a failed login.
     */
    suspend fun doLogin(userInfo: UserInfo, refreshUserInfo: Boolean): Int {
        // 等待 SDK 初始化就绪
        NimChatBridge.awaitSdkReady(20000L)

        return suspendCancellableCoroutine { cont ->
            val uid = userInfo.uid
            val token: String? = userInfo.yXToken
            if (token == null) {
                cont.resume(111)
            } else {
                // Short-circuits: the stored flag, defaulting to true, is read only when neither
                // review check is set. Whatever is read is cached in AppUtils.reviewChecked, so a
                // true read skips the store on later calls while a false one is read again.
                val isShieldAdult = AppUtils.isReviewVersionEnabled() || AppUtils.reviewChecked ||
                        KvStore.getBoolean(StringDecoder.decode("is_sipkr"), true).also { AppUtils.reviewChecked = it }
                val repurchase = userInfo.isRepurchase
                // True for anchors and for interviewees by either check; LoginRequestCallback uses
                // it to keep such users off the relogin path.
                val forceInteraction = UserManager.isAnchor() || userInfo.isInterviewee || InterviewChecker.isCurrentUserInterviewee()

                if (!NimChatBridge.uikitInitialized) {
                    Analytics.report(EventBuilder(StringDecoder.decode("nio_mn_titin")), false, 3)
                    Logger.e(StringDecoder.decode("NiLigmno"), StringDecoder.decode("nnitsi  kon midt"))
                    cont.resume(110)
                } else {
                    // Registered only on the branch that starts a request, so cancelling the
                    // waiting coroutine aborts that request.
                    cont.invokeOnCancellation(LoginCancelAction(this@LoginManager))
                    Logger.i(StringDecoder.decode("NiLigmno"), StringDecoder.decode("d olig no") + loginFuture)
                    Analytics.report(EventBuilder(StringDecoder.decode("nnt_mqg_seioerlui")), false, 3)
                    val loginStartTime = SystemClock.elapsedRealtime()
                    loginFuture = NimUIKit.login(
                        LoginInfo(uid, token),
                        LoginRequestCallback(uid, loginStartTime, refreshUserInfo, this@LoginManager, userInfo, token, cont, isShieldAdult, forceInteraction, repurchase)
                    )
                }
            }
        }
    }

    companion object {

        @JvmField
        var needsRelogin = false

        /**
         * Called from the callback only for status 200: it clears the chat restriction flag,
         * stores the user, account and token, reports the timing with code 0 and notifies
         * LoginObserver.
         */
        fun onLoginSuccess(manager: LoginManager, userInfo: UserInfo, loginSpend: Long, account: String, token: String) {
            SessionFlags.chatRestricted.set(false)
            Logger.i(StringDecoder.decode("NiLigmno"), StringDecoder.decode("nnliusc igm o"))
            UserManager.setInfo(userInfo)
            LoginTimingReporter.report(loginSpend, 0, StringDecoder.decode(""))
            Analytics.report(EventBuilder(StringDecoder.decode("nnc_msg_usioerl_i")), false, 3)
            AccountStore.saveAccount(account)
            AccountStore.storage().put(StringDecoder.decode("tekno"), token)
            NimUIKit.setAccount(account)
            LoginObserver.onLoggedIn()
            KvStore.putBoolean(StringDecoder.decode("nnk_adsetm_ilkcigetoi_"), false)
        }

        /**
         * Posting to the application's main handler makes ToastRunnable run on the main thread,
         * whatever thread the callback arrives on.
         */
        fun postLoginFailure(manager: LoginManager) {
            Logger.i(StringDecoder.decode("NiLigmno"), StringDecoder.decode("nn_i_goiamifll"))
            DatingApplication.instance.mainHandler.post(ToastRunnable())
        }

        // 需要重新登录时最多重试 5 次，每次失败后等待 30 秒
        suspend fun retryLogin() {
            // needsRelogin is cleared before any attempt, so a later call returns at once unless
            // the callback sets it again; the function also returns when no cached user exists.
            if (!needsRelogin) {
                return
            }
            needsRelogin = false
            val userInfo = UserManager.getCachedUserInfo() ?: return
            val maxAttempts = 5
            var attempt = 0
            while (attempt < maxAttempts) {
                // Each attempt uses a new LoginManager with refreshUserInfo false, so the callback
                // takes the branch that never sets needsRelogin; the Int code is compared as a
                // Short.
                val code = LoginManager().doLogin(userInfo, false).toShort()
                val tracker = EventBuilder(StringDecoder.decode("aic_oiln_mgitonn"))
                tracker.putParam(ImageCaptureUtils.putDecoded("dgl_onaliye", tracker, StringDecoder.decode("soinbcaut_"), "coed"), code.toString())
                Analytics.report(tracker, false, 3)
                CodeLog.log("nycdimg  a=oolneled i", StringBuilder(), code, StringDecoder.decode("NiLigmno"))
                if (code == 200.toShort()) {
                    return
                }
                // The delay also follows the fifth failure, so five failed attempts wait 5 × 30000
                // ms = 150 s in total before the function returns.
                delay(30000L)
                attempt++
            }
        }
    }
}
