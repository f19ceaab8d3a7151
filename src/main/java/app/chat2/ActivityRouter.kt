/*
 * Decides which screen comes next after sign-in and closes the current host screen.
 * checkUserAndRoute is the entry point: it records events by user type, may start a background
 * task with mid and uid, notifies SessionService, then logs in through a LoginManager that each
 * router instance creates once and keeps. A result of 200 hands off to routeToHome or routeToMain,
 * depending on isBaseInfoFinish. routeToHome sends anchor users to WebPageActivity and everyone
 * else to routeToMain, which starts SplashActivity, PremiumIntroActivity or the HLVZcKgTnQgj
 * intent.
 */
package app.chat2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.analytics4.EventBuilder
import app.core4.ActivityTracker
import app.core4.CodeMatcher
import app.core4.Logger
import app.dispatch2.ActivityHost
import app.dispatch2.ImageCaptureUtils
import app.flow.AppScope
import app.game.HLVZcKgTnQgj
import app.game.web.SplashActivity
import app.interests.ui.WebPageActivity
import app.call3.LoginManager
import app.service.ServiceLocator
import app.session.SessionService
import app.user3.UserManager
import com.prirerex.lite.vibe.app.internal.activity.PremiumIntroActivity
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch
import log.api.Analytics

class ActivityRouter {
    /**
     * Created on the first checkUserAndRoute call that finds it null, then reused by later calls
     * on the same router.
     */
    var userRepository: LoginManager? = null

    var pendingCallback: LoginResultCallback? = null

    companion object {
        /**
         * Anchor users move on only when the CodeMatcher check passes; otherwise nothing starts
         * and the host stays open. Non-anchors go to routeToMain, which always finishes the host.
         */
        fun routeToHome(activity: ActivityHost, fs: Boolean) {
            if (UserManager.isAnchor()) {
                Logger.i(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("tInnisasclohnCfeAnoronii Fhh"))
                if (CodeMatcher.containsCode(6, 8, 7, 0, 40, 44)) {
                    Logger.d(StringDecoder.decode("WftnyACvcImoibetoi"), StringDecoder.decode("sbfeocriow   atmtn"))
                    val intent = Intent(activity, WebPageActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing after the start removes the host from the back stack.
                    activity.finish()
                }
            } else {
                routeToMain(activity, fs)
            }
        }

        @JvmStatic
        fun routeToMain(activity: ActivityHost, fs: Boolean) {
            Logger.i(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("tse si eiou ran Mwn") + fs)
            // The match is case-sensitive, so a host named HLVZcKgTnQgj gets SplashActivity
            // instead and never starts another HLVZcKgTnQgj from here.
            if (activity.localClassName.contains("HLVZcKgTnQgj", false)) {
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                Logger.i(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("sawylhsp a"))
                Analytics.dispatchEvent(EventBuilder(StringDecoder.decode("sawylhsp_a")), false, 3)
            } else {
                // With no current user, nothing is started, but the event below is still sent and
                // the host still finishes.
                if (UserManager.currentUser != null) {
                    try {
                        // A missing key defaults to true, so PremiumIntroActivity opens only when
                        // the flag is stored as false.
                        val everPurchased: Boolean = UserManager.settings.prefs
                            .getBoolean(StringDecoder.decode("k_er_prem_ntioocfeye_delseluep"), true)
                        Logger.d(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("cr PefscelhUorkie") + everPurchased)

                        if (!everPurchased) {
                            val intent = Intent(activity, PremiumIntroActivity::class.java)
                            // Passes fs on as a boolean extra.
                            intent.putExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), fs)
                            activity.startActivity(intent)
                        } else {
                            activity.startActivity(HLVZcKgTnQgj.newIntent(activity, fs))
                        }
                    } catch (e: ActivityNotFoundException) {
                        val event = EventBuilder(StringDecoder.decode("celse_cfpu_roehrki"))
                        event.putParam(StringDecoder.decode("ex0t"), e.toString())
                        Analytics.dispatchEvent(event, false, 3)
                        Logger.e(
                            StringDecoder.decode("LigcgLnooi"),
                            StringDecoder.decode("vciibyvAettisil=") + ActivityTracker.currentActivity +
                                StringDecoder.decode(",eeeo:PrrhlscrecUifk r") + e
                        )
                        val launcher: Activity? = ActivityTracker.currentActivity
                        if (launcher != null) {
                            activity.startActivity(HLVZcKgTnQgj.newIntent(launcher, fs))
                        }
                    }
                }
                // Runs after both the user and no-user paths.
                Logger.i(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("manawiy "))
                Analytics.dispatchEvent(EventBuilder(StringDecoder.decode("manawiy_")), false, 3)
            }
            // Every path through routeToMain ends here, including the splash and no-user cases.
            activity.finish()
        }

        @JvmStatic
        suspend fun checkUserAndRoute(
            activityRouter: ActivityRouter,
            activity: ActivityHost,
            fs: Boolean,
            value: UserInfo
        ) {
            // Any other utype sends no type event.
            if (value.utype == "t_anchor") {
                Analytics.dispatchEvent(EventBuilder(StringDecoder.decode("T_nilohrgA_ocn")), false, 3)
            } else if (value.utype == "c_anchor") {
                Analytics.dispatchEvent(EventBuilder(StringDecoder.decode("C_nilohrgA_ocn")), false, 3)
            }
            Logger.i(
                StringDecoder.decode("LigcgLnooi"),
                StringDecoder.decode("srf=eeafeseuvn ao eIs l vL") + value.safeLevel + StringDecoder.decode(",s tnuda=  etams_") + value.namedStatus
            )

            Logger.d(
                StringDecoder.decode("LigcgLnooi"),
                StringDecoder.decode("lcyat 2rntyireuog ods  aro dp np ")
            )
            val mid = value.mid
            val mContactId = value.uid
            // mid and uid must both be non-null and non-empty. The coroutine runs on ioScope and
            // is not awaited, so routing continues straight away.
            if (!mid.isNullOrEmpty() && !mContactId.isNullOrEmpty()) {
                Logger.d(StringDecoder.decode("LigcgLnooi"), StringDecoder.decode("lcey  tasu pihendtnr  arngup oo dcos"))
                AppScope.ioScope.launch(block = SendMessageCoroutine(mid, mContactId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            val sessionService = ServiceLocator.resolve(SessionService::class.java)
            value.uid
            // Called before doLogin, whatever the login outcome.
            sessionService.onUserLogin()
            Analytics.dispatchEvent(EventBuilder(StringDecoder.decode("sfhreg_ereiras_n")), false, 3)

            if (activityRouter.userRepository == null) {
                activityRouter.userRepository = LoginManager()
            }
            // state is null when doLogin returns null. Only a value of 200 lets routing continue.
            val state = activityRouter.userRepository?.doLogin(value, true)?.toShort()
            if (state != null && state.toInt() == 200) {
                // If base info is unfinished, the user goes to routeToHome; if finished, to
                // routeToMain.
                if (!value.isBaseInfoFinish) {
                    routeToHome(activity, fs)
                } else {
                    routeToMain(activity, fs)
                }
            } else {
                Logger.e(
                    StringDecoder.decode("LigcgLnooi"),
                    StringDecoder.decode("nnclomr  i=oreregod i") + state
                )
                val event = EventBuilder(StringDecoder.decode("aic_oiln_mgitonn"))
                event.putParam(
                    ImageCaptureUtils.putAndGetLocalized("ligno", event, StringDecoder.decode("soinbcaut_"), "coed"),
                    state.toString()
                )
                Analytics.dispatchEvent(event, false, 3)
            }
        }
    }
}
