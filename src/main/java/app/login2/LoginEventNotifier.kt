/*
 * Relays login, authentication, account-binding and third-party sign-in results to the
 * LoginListener objects held in AuthHolder.instance.enabled, logging each result first. There are
 * two dispatch paths: dispatchLoginEvent calls onThirdPartyLogin, and the companion's
 * dispatchUserEvent calls onLogin with the UserInfo that UserManager holds at that moment. Each
 * notify method only picks an event type and an isResult flag, then hands off to one of these
 * paths. saveUserInfo is separate: it writes user and account values into a registered StatsParams
 * service and flushes them. The companion's static forms take the notifier first and forward to
 * the members.
 */
package app.login2

import app.account.AccountState
import app.login.facebook.ThirdPartyAuth.AuthHolder
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder as StringDecoder2
import app.compat.LongAppenders
import app.core4.AppLog
import app.core4.Logger
import app.platform.Registry2
import app.report2.AnalyticsReporter
import app.stats4.StatsParams
import user.UserManager
import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import player.LoginListener

class LoginEventNotifier {
    @JvmField var job: Job? = null
    @JvmField var enabled = false

    /**
     * Passes event type 1 with isResult true, so the outcome travels only in success. The user
     * comes from UserManager at call time, so it must be stored before this call to be seen by
     * listeners.
     */
    fun notifyLoggedIn(success: Boolean, message: String?) {
        AppLog.logInfo(StringDecoder2.decode("AeopttnNmccIul"), StringDecoder2.decode("oo-e L noncu>higPSn"))
        dispatchUserEvent(1, true, success, UserManager.instance.userInfo, message)
    }

    /**
     * Uses the same event type 1 as notifyAuthSucceeded; only isResult tells failure from success.
     * It passes no ThirdInfo, and extraInfo is a decoded constant.
     */
    fun notifyAuthFailed(errorCode: Int, message: String?) {
        Logger.log(StringDecoder2.decode("AeopttnNmccIul"), LongAppenders.concat("oi-sB>nFaesntd: aohnlutiP ", StringBuilder(), errorCode, ",mg :s", message))
        dispatchLoginEvent(1, false, errorCode, message, null, StringDecoder2.decode(""))
    }

    /**
     * For example, errorCode 0 and message "ok" reach each listener as onThirdPartyLogin(1, true,
     * 0, "ok", null, extraInfo).
     */
    fun notifyAuthSucceeded(errorCode: Int, message: String?, extraInfo: String?) {
        AppLog.logInfo(StringDecoder2.decode("AeopttnNmccIul"), LongAppenders.concat("oo uelsg hinaP>LtsFn-anoti:", StringBuilder(), errorCode, ",mg :s", message))
        dispatchLoginEvent(
                1, true, errorCode, message, null, extraInfo)
    }

    /**
     * Event type 0 is shared with the companion's notifyFailure, which sends it with isResult
     * false.
     */
    fun notifyLoginSucceeded(errorCode: Int, message: String?, extraInfo: String?) {
        AppLog.logInfo(StringDecoder2.decode("AeopttnNmccIul"), LongAppenders.concat("oo utlsg uinaG>LtsFn-aseti:", StringBuilder(), errorCode, ",mg :s", message))
        dispatchLoginEvent(0, true, errorCode, message, null, extraInfo)
    }

    /**
     * Unlike the other notify methods, the log line here carries neither errorCode nor message;
     * both still reach the listeners.
     */
    fun notifyLoginFailed(errorCode: Int, message: String?, extraInfo: String?) {
        Logger.log(StringDecoder2.decode("AeopttnNmccIul"), StringDecoder2.decode("ogdsiFaaeo  Fnl>Lt-in"))
        dispatchLoginEvent(4, false, errorCode, message, null, extraInfo)
    }

    /**
     * Returns null when the exception has no message.
     */
    fun errorMessage(e: Exception): String? = e.message

    /**
     * The status is reported to AnalyticsReporter before the deviceId check, so it is reported
     * even when nothing is dispatched. Any deviceId matching neither constant, including null,
     * produces no listener call. Putting the constant on the left of == makes a null deviceId
     * compare as unequal.
     */
    fun notifyBindResult(deviceId: String?, success: Boolean, message: String?, code: Int) {
        AppLog.logInfo(StringDecoder2.decode("AeopttnNmccIul"), StringDecoder2.decode("oo-nhSinndi titgicT >Ldu,:y re") + deviceId)
        AnalyticsReporter.reportStatus(code, message)
        if (StringDecoder2.decode("faeoockb") == deviceId) {
            dispatchUserEvent(2, true, success, UserManager.instance.userInfo, message)
        } else if (StringDecoder2.decode("goloeg") == deviceId) {
            dispatchUserEvent(3, true, success, UserManager.instance.userInfo, message)
        }
    }

    /**
     * Uses the same two constants as notifyBindResult, mapping them to event types 2 and 3.
     * isResult is always true, and status travels as errorCode. Any other channel is only logged.
     */
    fun notifyThirdPartyLogin(status: Int, message: String?, channel: String?, threePartyInfo: ThirdInfo?, openId: String?) {
        AppLog.logInfo(StringDecoder2.decode("AeopttnNmccIul"), StringDecoder2.decode("oo udlsg hinaT>LtsFn-ariti:") + status + StringDecoder2.decode(",mg :s") + message + StringDecoder2.decode(",ttni:diye ") + channel)
        if (StringDecoder2.decode("faeoockb") == channel) {
            dispatchLoginEvent(2, true, status, message, threePartyInfo, openId)
        } else if (StringDecoder2.decode("goloeg") == channel) {
            dispatchLoginEvent(3, true, status, message, threePartyInfo, openId)
        }
    }

    fun dispatchLoginEvent(
        eventType: Int, isResult: Boolean, errorCode: Int, message: String?,
        userInfo: ThirdInfo?, extraInfo: String?
    ) {
        // Copying first means a listener that registers or unregisters during its callback does
        // not change the list being iterated.
        val snapshot = ArrayList(AuthHolder.instance.enabled)
        if (snapshot.isEmpty()) return
        snapshot.forEach { listener: LoginListener ->
            listener.onThirdPartyLogin(eventType, isResult, errorCode, message, userInfo, extraInfo)
        }
    }

    /**
     * Each of the three parameters is set before flush, so they go out together.
     */
    fun saveUserInfo(userInfo: UserInfo?, loginCode: String?) {
        // If the registered service is missing or is not a StatsParams, this cast throws and
        // nothing is recorded.
        val extras = Registry2.getService(StringDecoder2.decode("aonitolni_cg")) as StatsParams
        // Falls back to a decoded constant when either userInfo or its uid is null.
        extras.withParam(StringDecoder2.decode("user_id"), userInfo?.uid ?: StringDecoder2.decode(""))
        extras.withParam(StringDecoder2.decode("leloi_dasucr_"), AccountState.currentUid())
        // loginCode is passed as is, even when null.
        extras.withParam(StringDecoder2.decode("soinbcaut_"), loginCode)
        extras.flush()
    }

    /** The Java and top-level callers' static forms: the notifier first, then the member's arguments. */
    companion object {
        /**
         * Performs the same call as saveUser.
         */
        @JvmStatic
        fun saveUserInfo(notifier: LoginEventNotifier, userInfo: UserInfo?, loginCode: String?) =
            notifier.saveUserInfo(userInfo, loginCode)

        @JvmStatic
        fun notifyThirdPartyLogin(notifier: LoginEventNotifier, status: Int, message: String?, channel: String?, threePartyInfo: ThirdInfo?, openId: String?) =
            notifier.notifyThirdPartyLogin(status, message, channel, threePartyInfo, openId)

        /**
         * Tells the registered listeners about a login (the login jobs call it without a notifier:
         * it reaches the listeners in AuthHolder only).
         */
        @JvmStatic
        fun dispatchUserEvent(
            eventType: Int, isResult: Boolean, success: Boolean,
            userInfo: UserInfo?, message: String?
        ) {
            // Takes the same snapshot as dispatchLoginEvent, so changes to the listener set during
            // the loop affect only later dispatches.
            val snapshot = ArrayList(AuthHolder.instance.enabled)
            if (snapshot.isEmpty()) return
            snapshot.forEach { listener: LoginListener ->
                listener.onLogin(eventType, isResult, success, userInfo, message)
            }
        }

        /**
         * Forwards with the notifier first, as the other static forms do.
         */
        @JvmStatic
        fun notifyAuthFailed(notifier: LoginEventNotifier, errorCode: Int, message: String?) =
            notifier.notifyAuthFailed(errorCode, message)

        @JvmStatic
        fun notifyAuthSucceeded(notifier: LoginEventNotifier, errorCode: Int, message: String?, extraInfo: String?) =
            notifier.notifyAuthSucceeded(errorCode, message, extraInfo)

        /**
         * Returns the exception's message, which may be null.
         */
        @JvmStatic
        fun messageOf(notifier: LoginEventNotifier, e: Exception): String? = notifier.errorMessage(e)

        @JvmStatic
        fun notifyLoggedIn(notifier: LoginEventNotifier, success: Boolean, message: String?) =
            notifier.notifyLoggedIn(success, message)

        /** The phone login result's name for [notifyLoggedIn] (the user was stored just before). */
        @JvmStatic
        fun dispatchLoginSuccess(notifier: LoginEventNotifier, success: Boolean, message: String?) =
            notifier.notifyLoggedIn(success, message)

        /**
         * Sends deviceId through the same constant match as the member, so an unmatched id still
         * reaches analytics.
         */
        @JvmStatic
        fun notifyBindResult(notifier: LoginEventNotifier, deviceId: String?, success: Boolean, message: String?, code: Int) =
            notifier.notifyBindResult(deviceId, success, message, code)

        /**
         * Is a second name for saveUserInfo, with identical arguments and effect.
         */
        @JvmStatic
        fun saveUser(notifier: LoginEventNotifier, userInfo: UserInfo?, loginCode: String?) =
            notifier.saveUserInfo(userInfo, loginCode)

        /** A failed fast login (event type 4, as [notifyLoginFailed] reports it). */
        @JvmStatic
        fun notifyError(notifier: LoginEventNotifier, errorCode: Int, message: String?, extraInfo: String?) =
            notifier.notifyLoginFailed(errorCode, message, extraInfo)

        /** A failed guest login (event type 0, the type its success is dispatched with). */
        @JvmStatic
        fun notifyFailure(notifier: LoginEventNotifier, errorCode: Int, message: String?, extraInfo: String?) =
            notifier.dispatchLoginEvent(0, false, errorCode, message, null, extraInfo)
    }
}
