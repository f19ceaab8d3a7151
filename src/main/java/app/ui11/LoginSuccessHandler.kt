/*
 * Switches to a stored account. When invoked, it records a tracking event, then on the IO
 * dispatcher looks up the account's saved token and sends a token check request. A valid response
 * stores the user, updates the premium-notified flag, notifies login listeners and saves the new
 * access token; an empty or invalid response shows a toast. A 403 error opens a dialog whose
 * confirm action is AccessDeniedAction. Each outcome is also reported through trackEvent with the
 * same user id.
 */
package app.ui11

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.account.settings.AccountSwitchActivity
import api.gson.AppInterceptor
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.call.message.AppSession
import app.core4.Logger
import app.core4.ToastHelper
import app.error.ErrorInfo
import app.layout.CacheIndex as ResourceMaintenance
import app.login.facebook.ThirdPartyAuth.AuthHolder as AuthManager
import app.login2.LoginEventNotifier
import app.net.convert.toRequest
import app.user3.UserManager
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.FastLoginUserData
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import StringDecoder.StringDecoder

class LoginSuccessHandler(private val viewModel: AccountSwitchActivity, private val userId: String) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The Boolean cast only checks the argument's type; its value is not used afterwards.
        p1 as Boolean
        AccountSwitchActivity.trackEvent(
            StringDecoder.decode("ccikl"),
            userId
        )
        // Tied to the activity lifecycle, so the lookup and request setup stop if that lifecycle
        // is destroyed before they run.
        viewModel.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val account = viewModel.accountRepository.findAccount(userId)
            // If no account is stored for this id, the check is sent with a null token.
            val token = account?.accessToken
            val vm = viewModel.viewModel
            // Log in again with the stored token of the chosen account
            val request = toRequest(
                ServiceFactory.create(AccountApi::class.java, true, true).checkToken(token, userId)
            )
            request.handleCommonError()
            // The request is started in the view model's scope, not in the lifecycle scope used
            // above.
            request.start(vm.viewModelScope, CoroutineStart.DEFAULT)
            // A null user, or one whose valid() returns false, falls through to the run block
            // below.
            request.onSuccess.observe(null) { user: FastLoginUserData? ->
                user?.takeIf { it.valid() }?.let { loginUser ->
                    viewModel.pendingResult = AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("sctnc hauiwoct"))
                    loginUser.userInfo?.let {
                        UserManager.saveUser(it)
                    }

                    val authManager = AuthManager.instance
                    authManager.ensureState()

                    Logger.log(
                        StringDecoder.decode("AeopttnNmccIul"),
                        StringDecoder.decode("sc oitAt>-whnuc c") + loginUser.userInfo?.uid
                    )
                    loginUser.userInfo?.let { userInfo ->
                        val isPremiumSkip = !loginUser.isNeedEditGender
                        if (isPremiumSkip) {
                            UserManager.setPremiumNotified(true)
                        } else {
                            if (!userInfo.isBaseInfoFinish) {
                                if (!UserManager.isAnchor()) {
                                    UserManager.setPremiumNotified(false)
                                }
                            }
                        }
                        val userStore = UserManager.instance
                        userStore.saveUser(userInfo)

                        Logger.log(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("oAuwu c>oSShi- nctntcc"))
                        // Listeners receive this login's new-user flag and the user just saved to
                        // the user store.
                        LoginEventNotifier.dispatchUserEvent(
                            5,
                            true,
                            loginUser.isNew,
                            userStore.currentUser,
                            StringDecoder.decode("")
                        )
                    }
                    // The session key is saved even when the response carries no access token,
                    // using the decoded fallback.
                    AppInterceptor.SessionUtil.saveSessionKey(
                        StringDecoder.decode("scoh_ctanncti_uekowt"),
                        loginUser.accessToken ?: StringDecoder.decode("")
                    )
                    AccountSwitchActivity.trackEvent(
                        StringDecoder.decode("rsletu"),
                        userId,
                        StringDecoder.decode("cketcos khcuscnees ")
                    )
                } ?: run {
                    ToastHelper.show(StringDecoder.decode("aii d oaitnsvccnul"))
                    AccountSwitchActivity.trackEvent(
                        StringDecoder.decode("rsletu"),
                        userId,
                        StringDecoder.decode("aii d oaitnsvccnul")
                    )
                }
            }
            // Only errors tagged 403 are handled here; any other error gets no tracking event or
            // dialog from this handler.
            request.onError.observe(null) { error: ErrorInfo ->
                if (error.tag == "403") {
                    AccountSwitchActivity.trackEvent(
                        StringDecoder.decode("rsletu"),
                        userId,
                        StringDecoder.decode("c4si 3ed0 o")
                    )
                    ResourceMaintenance.showDialog(
                        viewModel,
                        UiHelper.getString4(R.string.lou),
                        onYes = AccessDeniedAction(viewModel)
                    )
                }
            }
        }
    }

}
