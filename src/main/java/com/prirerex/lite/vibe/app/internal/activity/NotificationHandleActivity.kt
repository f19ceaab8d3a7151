/*
 * Handles taps on notifications: it can report an analytics event for the tap, then send the
 * intent to the splash screen or to the first handler in a fixed list that accepts it, and then
 * closes itself. onCreate and onNewIntent each launch a main-thread coroutine that calls the
 * companion's handleIntent and then finish(). pendingJob keeps only the newest of these jobs and
 * cancels the one before it. The handler list is built lazily through HandlerFactory on first use.
 * When the activity is reopened from recents while ActivityTracker.pendingRefresh is set, it skips
 * all of this and starts the splash screen.
 */
package com.prirerex.lite.vibe.app.internal.activity

import StringDecoder.StringDecoder
import analytics.EventName
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.home.HomeActivity
import app.game.web.SplashActivity
import app.core4.ActivityTracker
import app.core4.Logger
import com.prirerex.lite.vibe.app.DatingApplication
import app.intent.AnchorRecommendHandler
import app.intent.ChatSessionHandler
import app.intent.CommonPushHandler
import app.intent.GameRecommendHandler
import app.intent.LiveRoomHandler
import app.intent.MomentNoticeHandler
import app.intent.MonthlyCardHandler
import app.intent.PushNotifyHandler
import app.intent.RelationMessageHandler
import app.intent.ShareRoomsHandler
import app.intent.StartLiveAnchorHandler
import app.intent.SuperWinHandler
import two.ActivityIntentHandler
import two.ToggleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dispatch3.ErrorLog
import params.EventParams
import app.push.PushEventData
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder
import app.analytics4.EventChain

class NotificationHandleActivity : AppCompatActivity() {

    /**
     * Job from the most recent onCreate or onNewIntent; a newer launch cancels this one if it is
     * still suspended.
     */
    private var pendingJob: Job? = null

    /**
     * Built on its first access inside handleIntent and then reused for the life of this activity
     * instance.
     */
    private val handlers: List<ActivityIntentHandler> by lazy(HandlerFactory)

    object HandlerFactory : () -> List<ActivityIntentHandler> {
        // Order matters: handleIntent stops at the first handler whose result is enabled, so an
        // earlier entry wins over any later one that would also accept the same intent.
        override fun invoke(): List<ActivityIntentHandler> = listOf(

            CommonPushHandler(),
            RelationMessageHandler(),
            LiveRoomHandler(),
            SuperWinHandler(),
            MomentNoticeHandler(),
            ShareRoomsHandler(),
            MonthlyCardHandler(),
            AnchorRecommendHandler(),
            GameRecommendHandler(),
            StartLiveAnchorHandler(),
            PushNotifyHandler(),
            ChatSessionHandler(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // Reopened from recents while a refresh is pending: go through the splash screen instead
            val launchedFromHistory = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
            if (launchedFromHistory) {
                if (ActivityTracker.pendingRefresh) {
                    SplashActivity.Launcher.start(Activity.RESULT_OK, this)
                    finish()
                    // Returning here skips the transparent window and all intent handling,
                    // analytics included.
                    return
                }
            }
        }
        // Transparent background so this activity shows nothing visible while routing.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Main.immediate runs the coroutine at once when already on the main thread, up to its
        // first suspension, instead of posting it for later.
        val job = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            handleIntent(this@NotificationHandleActivity, intent, false)?.let {
                // A result named "start_live" delays finish by 100 ms; a null result (splash
                // fallback) or any other name finishes at once.
                if (it.name == "start_live") {
                    delay(100)
                }
            }
            finish()
        }
        // Cancelled after the new launch, so an older intent still suspended stops routing once a
        // newer one has arrived.
        pendingJob?.cancel(null)
        pendingJob = job
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // isNewIntent is true on this path, and no start_live delay is applied before finishing.
        val job = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            handleIntent(this@NotificationHandleActivity, intent, true)
            finish()
        }
        pendingJob?.cancel(null)
        pendingJob = job
    }

    companion object {
        @JvmStatic
        suspend fun handleIntent(activity: NotificationHandleActivity, intent: Intent?, isNewIntent: Boolean): ToggleState? {
            // Analytics run only for this action; the report label lets the package check skip the
            // report while control still falls through to routing below.
            if (intent != null && intent.action == "action_nim_notification") run report@{
                Logger.log(StringDecoder.decode("d-iqmn"), StringDecoder.decode("roin ltt oce pkneiyfcttrni=") + intent)
                if (intent.hasExtra(StringDecoder.decode("egxrp_tka"))) {
                    val targetPackageName = intent.getStringExtra(StringDecoder.decode("egxrp_tka"))
                    // With no such extra the report goes ahead; with the extra present, any value
                    // that differs from this app's package name, null included, skips it.
                    if (targetPackageName != DatingApplication.instance.packageName) {
                        // Pushed for another package: nothing to report
                        return@report
                    }
                }

                EventBuilder(StringDecoder.decode("nficnoaitii_mton")).apply {
                    val paramName = EventChain.chain("ccikl", this, StringDecoder.decode("sneec"), "isFront")
                    // For example, one resumed activity gives "true" and none gives "false".
                    putParam(paramName, (ActivityTracker.resumedCount != 0).toString())

                    val imType = intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) ?: StringDecoder.decode("")
                    val analyticName = intent.getStringExtra(StringDecoder.decode("erxeaitatgurt__d"))
                    // Maps the type extra to an EventName type name; any value not listed here is
                    // reported as EventName.IM.
                    putParam(StringDecoder.decode("im_type"), when (imType) {
                        StringDecoder.decode("aodntetiracar_vwi") -> EventName.REWARD.typeName()
                        StringDecoder.decode("mciym_ddhoerntran_l") -> EventName.VIP_CARD.typeName()
                        StringDecoder.decode("monocieen_mtt") -> EventName.MOMENT_NOTICE.typeName()
                        StringDecoder.decode("ouoprhic__esnlnanh") -> EventName.ONLINE.typeName()
                        StringDecoder.decode("reeoagcm_") -> EventName.RECOMMEND_GAME.typeName()
                        StringDecoder.decode("rrhs_ohuusup_h") -> EventName.RUSH.typeName()
                        StringDecoder.decode("reeoilcv_") -> EventName.RECOMMEND_LIVE.typeName()
                        StringDecoder.decode("hrehmodenqmonar__cc") -> EventName.RECOMMEND_ANCHOR.typeName()
                        StringDecoder.decode("svreanlroht_a_tci") -> EventName.LIVE.typeName()
                        StringDecoder.decode("cu_nphmmsoo") -> EventName.COMMON_PUSH.typeName()
                        StringDecoder.decode("sor_osrameh") -> EventName.SHARE_LIVE_ROOM.typeName()
                        StringDecoder.decode("c_eticech_onkin") -> EventName.SIGN_IN.typeName()
                        StringDecoder.decode("snowdinorutnwec_pu_") -> EventName.SUPER_WIN.typeName()
                        StringDecoder.decode("cmkoemttior__ahc_a") -> EventName.RECOMMEND_CHATROOM.typeName()
                        else -> EventName.IM.typeName()
                    }).putParam(StringDecoder.decode("tiudrtea_g"), analyticName)

                    if (intent.hasExtra(StringDecoder.decode("eytaaordap_l_txdaa"))) {
                        try {
                            // A failed cast throws and is caught below; params already set stay in
                            // place and the event is still reported.
                            val pushEventData = intent.getSerializableExtra(StringDecoder.decode("eytaaordap_l_txdaa")) as PushEventData
                            val modelId = pushEventData.getModelId()
                            // The content param is added only when the model id is null or empty.
                            if (TextUtils.isEmpty(modelId)) {
                                putParam(StringDecoder.decode("content"), intent.getStringExtra(StringDecoder.decode("esnut_rtcp_hntxoae")) ?: StringDecoder.decode(""))
                            }
                            putParam(StringDecoder.decode("moei_ddl"), modelId)
                            // Same key as the one set from the intent extra above, so the push
                            // data's anchor id replaces that value.
                            putParam(StringDecoder.decode("tiudrtea_g"), pushEventData.getAnchorId())
                            putParam(StringDecoder.decode("eannct_rievktg"), pushEventData.getEventTracking())
                            putParam(StringDecoder.decode("ext_log"), pushEventData.getExtLog())
                            Logger.log(StringDecoder.decode("d-iqmn"), StringDecoder.decode("raa ep=oreBdnoLypat") + pushEventData)
                        } catch (e: Exception) {
                            ErrorLog.logException("feceprrsr o mra ", StringBuilder(), e, Logger, StringDecoder.decode("xhs-log"))
                        }
                    }
                    // Reached whether or not the push data parsed, so each matching intent sends
                    // one event.
                    EventReporter.report(this, false, 3)
                }
            }

            // A null intent passes the analytics check above but throws here through the non-null
            // assertion.
            Logger.d(StringDecoder.decode("NtltaeoniccitoydHfiinivatA"), StringDecoder.decode("htlatn dnInee") + isNewIntent + " " + intent!!.extras)


            // If no HomeActivity is tracked, every extra of the intent goes to the splash screen
            // and no handler is consulted.
            if (ActivityTracker.findActivityOfClass(HomeActivity::class.java) == null) {
                // Home is not running: cold-start through the splash screen
                activity.startActivity(Intent(activity, SplashActivity::class.java).putExtras(intent))
                return null
            }

            activity.handlers.forEach {
                // Each handler's result must be a ToggleState or the cast throws; the loop ends at
                // the first enabled one.
                val result = it.handleIntent(activity, intent, isNewIntent) as ToggleState
                if (result.enabled) {
                    Logger.d(StringDecoder.decode("NtltaeoniccitoydHfiinivatA"), StringDecoder.decode("htednlntnIae"))
                    return result
                }
            }
            // Reached when no handler accepted the intent: it falls back to the splash screen with
            // the same extras, and the null return makes the caller finish without delay.
            activity.startActivity(Intent(activity, SplashActivity::class.java).putExtras(intent))
            return null
        }
    }

}
