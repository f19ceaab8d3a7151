/*
 * Performs a third-party sign-in. It builds a string map of request fields, sends it through
 * AccountApi2.thirdLogin and branches on the result. On success it updates the premium-notified
 * flag, applies the user info and saves it through LoginEventNotifier. On failure, or when the
 * payload is missing, it notifies the listener on Dispatchers.Main and reports to
 * AnalyticsReporter.
 */
package app.login2

import api.gson.ServiceFactory
import app.api3.AccountApi2
import app.calltask.AccountIdResolver
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder as StringDecoder2
import app.login3.LoginConstants
import app.media5.ComposeUtils
import app.prefs3.TokenStore
import app.report2.AnalyticsReporter
import app.user3.UserManager
import user.UserManager as UserInfoHolder
import com.prirerex.ext.model.ThirdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun thirdPartyLoginCoroutine(
    channel: String,
    appid: String?,
    listener: LoginEventNotifier,
    openid: String?,
    unionId: String?,
    appInfo: ThirdInfo
) {
    val map = HashMap<String, String>()
    map[StringDecoder2.decode("i_tdpyenyteti")] = channel
    // Only the "google" channel stores openid under a different decoded key. A null openid or
    // unionId becomes the decoded default value rather than being left out.
    if (channel == "google") {
        map[StringDecoder2.decode("tkt_onriedh")] = openid ?: StringDecoder2.decode("")
    } else {
        map[StringDecoder2.decode("ieireitdfn")] = openid ?: StringDecoder2.decode("")
    }
    map[StringDecoder2.decode("in_n6b4oosf_j")] = unionId ?: StringDecoder2.decode("")
    // The stored name is added only when both the prefs entry and TokenStore.getStoredName() are
    // non-empty.
    if (TokenStore.prefsLazy.value.getString(StringDecoder2.decode("uenott_mnct"), StringDecoder2.decode("")).isNotEmpty()
        && TokenStore.getStoredName().isNotEmpty()
    ) {
        map[StringDecoder2.decode("ucremostu_")] = TokenStore.getStoredName()
    }
    // Unlike openid and unionId, a null appid leaves its key out of the map.
    if (appid != null) {
        map[StringDecoder2.decode("sneec")] = appid
    }
    map[StringDecoder2.decode("dnetdlcii_")] = AccountIdResolver.getAccountId() ?: StringDecoder2.decode("")

    // Map building and the request run on the caller's context. Only the listener and UI calls
    // below are moved to Main with withContext.
    val api = ServiceFactory.getService(AccountApi2::class.java, true, true)
    val model = api.thirdLogin(map)
    if (model.isSuccess) {
        // 用户信息
        val userInfoModel = model.data
        val isFirstUpdate = userInfoModel != null && userInfoModel.isNew
        val userInfo = userInfoModel?.userInfo
        // A success status with no data or no userInfo is reported as status -1. The function then
        // returns before any user state changes.
        if (userInfoModel == null || userInfo == null) {
            withContext(Dispatchers.Main) {
                listener.notifyThirdPartyLogin(
                    status = -1,
                    message = StringDecoder2.decode(""),
                    channel =  channel,
                    threePartyInfo = appInfo,
                    openId = appid,
                )
            }
            AnalyticsReporter.reportByChannel(-1, channel, StringDecoder2.decode("ulsrunel "), appid)
            return
        }
        // The flag is set to true when no gender edit is needed. It is cleared only for new users
        // who are not anchors. Otherwise it is left unchanged.
        if (!userInfoModel.isNeedEditGender) {
            UserManager.instance.setPremiumNotified(true)
        } else {
            if (userInfoModel.isNew) {
                if (!UserManager.instance.isAnchor()) {
                    UserManager.instance.setPremiumNotified(false)
                }
            }
        }
        // When isNew is false and defaultText equals the decoded constant, the CallState is handed
        // off. In that case setUserInfo and notifyBindResult are not called here.
        if ( !userInfoModel.isNew && LoginConstants.defaultText == StringDecoder2.decode("gsetu")) {
            withContext(Dispatchers.Main) {
                ComposeUtils.getService().setHandler(CallState(userInfo, listener, channel, isFirstUpdate, appid, model))
            }
        } else {
            withContext(Dispatchers.Main) {
                UserInfoHolder.instance.setUserInfo(userInfo)
                listener.notifyBindResult(channel, isFirstUpdate, appid, model.status)
            }
        }
        if (userInfoModel.isNew) {
            LogModule.Logger.errorLogger.e(StringDecoder2.decode("AeopttnNmccIul"), StringDecoder2.decode("uI seNwrteesg"))
            AnalyticsReporter.showMessage(channel)
        }
        LoginEventNotifier.saveUserInfo(listener, userInfo, StringDecoder2.decode("tigniLdhor"))
    } else {
        withContext(Dispatchers.Main) {
            listener.notifyThirdPartyLogin(
                status = model.status,
                message = model.msg,
                channel = channel,
                threePartyInfo = appInfo,
                openId = appid,
            )
        }
        var msg = model.msg
        // Status 4501 is reported through reportStatus without the message. Any other status gets
        // the decoded prefix added to msg before reportByChannel.
        if (model.status != 4501) {
            msg = StringDecoder2.decode("fli=a") + msg
            AnalyticsReporter.reportByChannel(model.status, channel, msg, appid)
        } else {
            AnalyticsReporter.reportStatus(model.status, appid)
        }
    }
}
