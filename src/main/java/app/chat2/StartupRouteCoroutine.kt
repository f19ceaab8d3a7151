/*
 * Waits for the given delay and then decides how the app starts. It compares the stored user id
 * and device id with the current ones. Eligible users with a valid session are routed onward, and
 * everyone else gets the player flow started with a login callback. The new ids are written back
 * and the comparison result is reported in an event.
 */
package app.chat2

import app.calltask.AccountIdResolver
import app.analytics4.EventBuilder
import app.core4.Logger
import app.dispatch2.ActivityHost
import app.lifecycle.scopeOf
import api.gson.AppInterceptor
import player.PlaybackController as PlayerControl
import app.service.ServiceLocator
import text.TextFormat as TextJoiner
import app.user3.UserManager
import StringDecoder.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.api.Analytics

suspend fun startupRoute(delayMs: Long, router: ActivityRouter, startupTarget: ActivityHost) {
    delay(delayMs)

    val logoutIdentifier = UserManager.getUid()
    val spUtil = UserManager.settings

    val logoutDate = spUtil.prefs.getString(StringDecoder.decode("ksru_d_yice"), StringDecoder.decode(""))
    Logger.i(
        StringDecoder.decode("LigcgLnooi"),
        TextJoiner.join("si=d", StringBuilder(), logoutIdentifier, ",=lsiSadt", logoutDate)
    )

    val deviceIdentifier = AccountIdResolver.getIdentityService().getDeviceId()
    val storedDeviceId = spUtil.prefs.getString(StringDecoder.decode("kdru_d_yice"), StringDecoder.decode(""))
    Logger.i(
        StringDecoder.decode("LigcgLnooi"),
        TextJoiner.join("di=d", StringBuilder(), deviceIdentifier, ",=lsiDadt", storedDeviceId)
    )

    // 判断设备是否有变化
    val isLogoutUpdate = deviceIdentifier != storedDeviceId && storedDeviceId != ""
    val isValidUser = UserManager.isEligibleForAds()
    if (isValidUser && !AppInterceptor.sessionInvalid.get()) {
        // Anchors go straight to routeToHome unless the stored int equals 1. The default is 0, so
        // a missing value counts as not 1.
        if (UserManager.isAnchor() && spUtil.prefs.getInt(StringDecoder.decode("uc__eelre_oipmtfsinos"), 0) != 1) {
            ActivityRouter.routeToHome(startupTarget, false)
        } else {
            // The coroutine is launched in the host's own scope and receives the device-change
            // flag.
            startupTarget.scopeOf().launch(block = DelayedRefreshCoroutine(isLogoutUpdate, router, startupTarget, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    } else {
        val pkName: String = StringDecoder.decode("")
        val playerControl = ServiceLocator.resolve(PlayerControl::class.java)
        playerControl.pause()
        playerControl.init(startupTarget, false)
        // The int extra falls back to -1 when the intent or the extra is missing.
        playerControl.start(
            startupTarget,
            pkName,
            startupTarget.intent?.getIntExtra(StringDecoder.decode("derepterdtgel_eoire_"), -1) ?: -1,
            false
        )

        // Created only once per router, so later startups reuse the same LoginResultCallback.
        if (router.pendingCallback == null) {
            router.pendingCallback = LoginResultCallback(playerControl, router, startupTarget)
        }
        playerControl.unbind(router.pendingCallback)

        spUtil.prefs.putString(StringDecoder.decode("ksru_d_yice"), logoutIdentifier)
    }

    // Runs after either branch, so the stored ids always reflect this startup before the event is
    // sent.
    spUtil.prefs.putString(StringDecoder.decode("ksru_d_yice"), logoutIdentifier)
    spUtil.prefs.putString(StringDecoder.decode("kdru_d_yice"), deviceIdentifier)

    val event = EventBuilder(StringDecoder.decode("cgl_onceikh"))
    event.putParam(StringDecoder.decode("ilal_snsti"), isLogoutUpdate.toString())
    event.putParam(StringDecoder.decode("latissd_"), logoutDate)
    event.putParam(StringDecoder.decode("latidsd_"), storedDeviceId)
    Analytics.dispatchEvent(event, false, 3)
}
