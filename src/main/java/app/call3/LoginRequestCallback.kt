/*
 * Handles the NIM login result for one doLogin call. It logs and reports the status, elapsed time
 * and SDK version, then completes the suspended doLogin through continuation. With refreshUserInfo
 * false, it runs LoginManager.onLoginSuccess only on 200 and resumes with the status. With it
 * true, a failed login for a shielded, non-forced, non-repurchase user becomes a 200 with
 * needsRelogin set. Other results go through success or failure handling and may show a prompt.
 */
package app.call3

import app.analytics4.EventBuilder
import app.core4.Logger
import app.text.LogChain as ErrorText
import app.analytics4.EventChain as EventParams
import log.api.Analytics
import app.storage.LoginTimingReporter
import StringDecoder.StringDecoder
import app.user3.UserManager
import app.util3.AppUtils as LoginFailurePrompt
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.auth.LoginInfo
import android.os.SystemClock
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 登录请求回调
 */
class LoginRequestCallback(
    val account: String,
    val loginStartTime: Long,
    val refreshUserInfo: Boolean,
    val manager: LoginManager,
    val userInfo: UserInfo,
    val token: String,
    val continuation: CancellableContinuation<Int>,
    val isShieldAdult: Boolean,
    val forceInteraction: Boolean,
    val repurchase: Boolean,
) : RequestCallbackWrapper<LoginInfo>() {

    /**
     * Each resume here that passes a handler has it run if the continuation was already cancelled
     * when the result arrives.
     */
    override fun onResult(statusCode: Int, result: LoginInfo?, exception: Throwable?) {
        Logger.i(
            StringDecoder.decode("NiLigmno"),
            StringDecoder.decode("nntgni cliuo: a mco") + account + StringDecoder.decode(",oec=d") + statusCode + StringDecoder.decode(",otpi=cxnee") + exception
        )
        // Uses elapsedRealtime to match the clock loginStartTime was taken with in doLogin.
        val loginUsedSpend = SystemClock.elapsedRealtime() - loginStartTime
        val tracker = EventBuilder(StringDecoder.decode("nnirlleig_u_msot"))
        tracker.putParam(
            EventParams.putInt(statusCode, tracker, EventParams.putString("account", tracker, account, "coed"), "siresn_kovd"),
            NimHelper.sdkVersion
        )
        tracker.putParam(StringDecoder.decode("enxeitcop"), exception.toString())
        Analytics.report(tracker, false, 3)

        // retryLogin reaches this branch; it resumes with the real status code whether or not the
        // login succeeded.
        if (!refreshUserInfo) {
            if (statusCode.toShort() == 200.toShort()) {
                LoginManager.onLoginSuccess(manager, userInfo, loginUsedSpend, account, token)
            }
            continuation.resume(statusCode, ClearLoginFutureAction(manager))
        } else {
            // Example: shielded, not forced, repurchase false and status 408 sets needsRelogin and
            // resumes with 200, so doLogin's caller sees success. With repurchase true, the same
            // 408 falls through and resumes with 408.
            if (isShieldAdult && !forceInteraction && statusCode.toShort() != 200.toShort()) {
                val reloginTracker = EventBuilder(StringDecoder.decode("r_iilewrgveoen"))
                reloginTracker.putParam(StringDecoder.decode("is_yurp_eas"), repurchase.toString())
                reloginTracker.putParam(StringDecoder.decode("account"), account)
                Analytics.report(reloginTracker, false, 3)
                if (!repurchase) {
                    LoginManager.needsRelogin = true
                    UserManager.setInfo(userInfo)
                    Logger.i(StringDecoder.decode("NiLigmno"), StringDecoder.decode("rowivelni eg"))
                    // Returning here skips the when block, the failure prompt and the
                    // onCancellation handler.
                    continuation.resume(200)
                    return
                }
            }
            when (statusCode.toShort()) {
                200.toShort() -> {
                    LoginManager.onLoginSuccess(manager, userInfo, loginUsedSpend, account, token)
                }

                // 1000 and every other non-200 code are handled alike except for the analytics
                // event; a missing exception message is replaced by a text built from the code.
                1000.toShort() -> {
                    val reason = exception?.message ?: ErrorText.withCode("edc o orerr", StringBuilder(), statusCode)
                    LoginTimingReporter.report(loginUsedSpend, statusCode, reason)
                    Analytics.report(EventBuilder(StringDecoder.decode("nncmeiipgtrixsol_eno__e")), false, 3)
                    LoginManager.postLoginFailure(manager)
                }

                else -> {
                    val reason = exception?.message ?: ErrorText.withCode("edc o orerr", StringBuilder(), statusCode)
                    LoginTimingReporter.report(loginUsedSpend, statusCode, reason)
                    Analytics.report(EventBuilder(StringDecoder.decode("nnmrg_roioe_lri")), false, 3)
                    LoginManager.postLoginFailure(manager)
                }
            }
            // The prompt comes after resuming and appears only on this refreshUserInfo branch.
            continuation.resume(statusCode, LoginResultCancelAction(manager))
            if (statusCode != 200) {
                LoginFailurePrompt.showIfAllowed()
            }
        }
    }
}
