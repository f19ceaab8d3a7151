/*
 * Runs a fixed chain of startup dialogs and guide steps for the host's activity, one after another
 * inside a single suspend call, and sends an analytics event when the chain starts and another
 * when it ends. GameGuideController supplies the activity, the tracker, the status provider and
 * several step methods, and this flow writes permissionGranted and startupStepDone back onto it.
 * Most steps yield a Boolean meaning something was shown, and these are or-ed into one flag that,
 * together with extraCondition, goes into the end event. Steps that work through callbacks are
 * bridged with suspendCoroutine, so the chain waits until the launched task resumes its
 * continuation before moving on.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.user3.UserManager
import anchor.AnchorConfigRepository
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import base.AnchorFlags
import base.EventChain
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.R
import common.AccountAge
import app.core4.ActivityTracker as ActivityStack
import app.core4.DialogFactory
import app.core4.Logger
import feature.FeatureService
import helpers.StoreNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.country2.CurrencyType
import params.BoolParam
import popup.PopupQueue
import log.api.Analytics as EventReporter
import app.service.ServiceLocator
import app.ui12.ActivityHelper as ActivityGuard
import app.ui12.KvStore as Prefs
import app.analytics4.EventBuilder as AnalyticsEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.internal.dialog.CloseDialogClickListener as CloseClickListener

/**
 * Runs the startup guide dialogs one after another and reports the start and the end of the chain.
 */
class StartupDialogFlow(
    private val host: GameGuideController,
    private val skipDelay: Boolean,
    private val forceShow: Boolean,
    private val extraCondition: () -> Boolean,
) {

    /**
     * Must be called from a coroutine. It marks the flow as started in GuideFlowState and cancels
     * any pending job held there before doing anything else.
     */
    suspend fun run() {
        GuideFlowState.flowStarted = true
        GuideFlowState.pendingJob?.cancel()
        Logger.log(StringDecoder.decode("GaeloQDbuellgoaui"), StringDecoder.decode("sueeoq tup"))
        if (!skipDelay) {
            // Waits a fixed 2000 ms unless skipDelay is set, so the lifecycle check below sees the
            // activity as it is after the wait.
            delay(2000L)
        }
        val currentState = host.activity?.lifecycle?.currentState
        // If there is no activity or it is not resumed, the flow sets permissionGranted and
        // returns. No event is sent and tracker.startTime is left unchanged.
        if (currentState == null || !currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            host.permissionGranted = true
            return
        }

        val startTime = System.currentTimeMillis()
        // Read only once, and the same value is reused in the end event, so both events carry the
        // same ready flag even if the provider changes meanwhile.
        val isReady = host.statusProvider.invoke()
        val isEnabled = ServiceLocator.get(FeatureService::class.java).isEnabled()
        val tracker = host.tracker
        val startEvent = AnalyticsEvent(StringDecoder.decode("gauieodugd_lqiu_ee"))
        // The nested arguments are evaluated innermost first, so the type field is built before
        // the start time, the ready flag and finally the enabled value.
        startEvent.put(
            BoolParam.append(
                isReady, startEvent,
                app.analytics4.EventChain.put(
                    startTime, startEvent,
                    EventChain.putString("sratt", startEvent, StringDecoder.decode("tyep"), "tiem"),
                    "ie_s_nreswigetr"
                ),
                "i_isepnfts_or"
            ),
            isEnabled.toString()
        )
        GuideTracker.appendCommon(startEvent)
        EventReporter.report(startEvent, false, 3)
        // The end event is sent only while this is above zero, and it is reset to 0 after sending.
        tracker.startTime = startTime

        // Every step returns whether it showed something; the results are or-ed together.
        var pendingResult = host.getsign()

        // The step call stays on the left of the || so it always runs. With the operands swapped,
        // short-circuiting would skip every later step once any earlier step had returned true.
        pendingResult = host.startupDialog() || pendingResult

        // Notice dialog, only inside the configured time span and when not yet shown.
        val periodEnd = StringDecoder.zY(
            StoreNames.resolve("celohtetaismDte ogrrnGelaaknOciS", Logger, StringDecoder.decode("GlugeuQaioediuDe"), "baes"),
            StringDecoder.decode("f_nnocgiuioctfn")
        ).getLong(StringDecoder.decode("greomotmeoenhsne__s_iwni_tot_la"), 0L)
        // Without a stored value the start falls back to the constant. The end falls back to 0,
        // and then no current time can satisfy the check below, so the notice is skipped.
        val periodStart = StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_nnocgiuioctfn"))
            .getLong(StringDecoder.decode("greseesw_ihen_ormtaatol_misn_tot_"), 1761580800000L)
        // Both bounds are inclusive, and both comparisons read the clock separately.
        val noticeShown = if (System.currentTimeMillis() >= periodStart && System.currentTimeMillis() <= periodEnd) {
            if (!Prefs.getBoolean(StringDecoder.decode("seowoesnto_m_ilhaergn_"), false)) {
                // The notice needs an available activity and a stored flag that is true. It is
                // also skipped when the other flag checked just above is already set.
                if (!ActivityGuard.isUnavailable(host.activity) && Prefs.getBoolean(StringDecoder.decode("se_hatbwmao_g"), false)) {
                    val activity = host.activity
                    if (activity != null) {
                        // Suspends until the dialog is dismissed. The Boolean comes from whatever
                        // DismissResumeListener passes to OnceResumer, and OnceResumer wraps the
                        // continuation.
                        suspendCancellableCoroutine<Boolean> { continuation ->
                            val resumer = OnceResumer(continuation)
                            val view = LayoutInflaters.from(activity)
                                .inflate(R.layout.dialog_event_notice, null, false)
                            val closeView = view.findViewById<ImageView>(R.id.iv_close)
                            val actionView = view.findViewById<TextView>(R.id.tv_action)
                            val dialog = DialogFactory.create(activity, view)
                            // Outside taps do not dismiss the dialog, so the wait ends only
                            // through a dismiss, such as one triggered by the close or action
                            // listeners.
                            dialog.setCanceledOnTouchOutside(false)
                            closeView.setOnClickListener(CloseClickListener(closeView, dialog))
                            actionView.setOnClickListener(NoticeActionClickListener(actionView, activity, dialog))
                            dialog.setOnDismissListener(DismissResumeListener(resumer, 0))
                            dialog.show()
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        pendingResult = noticeShown || pendingResult

        pendingResult = host.showLazyGuideDialog() || pendingResult

        // suspendCoroutine does not react to cancellation, so this step ends only when
        // SpecieGuideTask resumes the continuation or a false branch resumes it directly.
        val specieGuideShown = suspendCoroutine<Boolean> { continuation ->
            Logger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("cSoRohopDadSitAeshitnekceectw arhagnAlcr"))
            if (ActivityGuard.isUnavailable(host.activity)) {
                continuation.resume(false)
            } else {
                // A missing config gives 0f. With nothing stored, the comparison is then 0 > 0 and
                // the step is skipped. For example, a rate of 0.5 against a stored 0.3 passes, and
                // the money jar's currency must then also equal the gold value.
                val specieRate = AnchorConfigRepository.anchorConfig?.moneyJar?.specieRate ?: 0f
                if (specieRate > Prefs.store().getFloat(0f, StringDecoder.decode("aptsechri_re_cneoa"))) {
                    val anchorData = AnchorConfigRepository.anchorConfig
                    if (anchorData != null) {
                        val moneyJar = anchorData.moneyJar
                        if (moneyJar != null && moneyJar.specieCurrency == CurrencyType.CURRENCY_TYPE_GOLD.value) {
                            Logger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode(" sheluioa eAigcceroRtwDhp r=ScthkoaeSce in"))
                            val activity = host.activity
                            if (activity != null) {
                                activity.lifecycle.coroutineScope.launch(
                                    Dispatchers.IO,
                                    block = SpecieGuideTask(host, continuation)
                                )
                            }
                        } else {
                            continuation.resume(false)
                        }
                    } else {
                        continuation.resume(false)
                    }
                } else {
                    continuation.resume(false)
                }
            }
        }
        pendingResult = specieGuideShown || pendingResult

        // Apart from the availability check, this step leaves every condition to HomeGuideTask,
        // which runs on IO and resumes the continuation.
        val homeGuideShown = suspendCoroutine<Boolean> { continuation ->
            Logger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("cSieiansNlhwdDtVtgAUakp oicoethonertdoecrsa"))
            if (ActivityGuard.isUnavailable(host.activity)) {
                continuation.resume(false)
            } else {
                val activity = host.activity
                if (activity != null) {
                    activity.lifecycle.coroutineScope.launch(
                        Dispatchers.IO,
                        block = HomeGuideTask(host, continuation)
                    )
                }
            }
        }
        pendingResult = homeGuideShown || pendingResult

        pendingResult = host.enqueueEvent() || pendingResult

        // Runs only for an anchor user who is neither a party anchor nor a live-show anchor, and
        // only while the stored flag is on.
        val anchorGuideShown = suspendCoroutine<Boolean> { continuation ->
            val keepSheConvert = Prefs.isFlagOn(StringDecoder.decode("ovmae_rnooppet_ri"))
            val anchorProperties = UserManager.getCurrentUser()
            if (host.activity != null && anchorProperties != null && anchorProperties.isAnchor && keepSheConvert
                && !anchorProperties.isPartyAnchor && !anchorProperties.isLiveShowAnchor()
            ) {
                val activity = host.activity
                if (activity != null) {
                    activity.lifecycle.coroutineScope.launch(
                        Dispatchers.IO,
                        block = AnchorGuideTask(host, continuation)
                    )
                }
            } else {
                continuation.resume(false)
            }
        }
        pendingResult = anchorGuideShown || pendingResult

        pendingResult = host.showRewardGuideDialog() || pendingResult

        // Set before the activity-dialog step starts, so code that reads this flag sees the
        // earlier steps as finished.
        host.startupStepDone = true
        val activityForStartup = host.activity
        val startupDialogShown = suspendCoroutine<Boolean> { continuation ->
            if (activityForStartup == null) {
                continuation.resume(false)
            } else {
                activityForStartup.lifecycle.coroutineScope.launch(
                    Dispatchers.IO,
                    block = ActivityDialogTask(continuation, activityForStartup)
                )
                // The popup queue is observed on the same activity's lifecycle scope. This only
                // happens in the branch where the activity exists.
                PopupQueue.observe(activityForStartup.lifecycle.coroutineScope, PopupCallback(activityForStartup))
            }
        }
        pendingResult = startupDialogShown || pendingResult

        // Unlike the other steps, this one uses the top activity from the tracker rather than
        // host.activity, and it launches on Main.
        val namingGuideShown = suspendCoroutine<Boolean> { continuation ->
            Logger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("coreaihgsu hon kwhedcc "))
            // The rest of the checks run only when the flag is off. The user must be an anchor
            // whose account passes isWithinDays(0) and who is not yet named.
            val skipDialog = Prefs.isFlagOn(StringDecoder.decode("sauo_ihhieebDcggo_wn_larod"))
            if (!skipDialog) {
                val properties = UserManager.getCurrentUser()
                if (properties != null && properties.isAnchor && AccountAge.isWithinDays(0)) {
                    val user = UserManager.getCurrentUser()
                    if (user != null && !user.isNamed()) {
                        val topActivity = ActivityStack.topActivity()
                        if (topActivity != null && topActivity is FragmentActivity) {
                            topActivity.lifecycle.coroutineScope.launch(
                                Dispatchers.Main,
                                block = NamingGuideTask(topActivity)
                            )
                            // This step reports true at once, without waiting for the naming task.
                            continuation.resume(true)
                        } else {
                            // No task is launched when the top activity is missing or not a
                            // FragmentActivity, so nothing is shown.
                            continuation.resume(false)
                        }
                    } else {
                        continuation.resume(false)
                    }
                } else {
                    continuation.resume(false)
                }
            } else {
                continuation.resume(false)
            }
        }
        pendingResult = namingGuideShown || pendingResult

        val profileGuideShown = suspendCoroutine<Boolean> { continuation ->
            val activity = host.activity
            // The profile guide and the album dialog below exclude each other through
            // isAlbumGuideMode, so at most one of them runs in a given pass.
            if (activity != null && !AnchorFlags.isAlbumGuideMode()) {
                activity.lifecycle.coroutineScope.launch(
                    Dispatchers.IO,
                    block = ProfileGuideTask(continuation, forceShow, host)
                )
            } else {
                continuation.resume(false)
            }
        }
        pendingResult = profileGuideShown || pendingResult

        // PendingDialogTask is the block run on Main, and its Boolean result joins the flag.
        val pendingDialogShown = withContext(Dispatchers.Main, PendingDialogTask(host))
        pendingResult = pendingDialogShown || pendingResult

        // Album dialog, at most once a day while the album is not full.
        if (host.activity != null && AnchorFlags.isAlbumGuideMode()) {
            // A missing config counts as zero albums, so the count stays below the maximum
            // whenever that maximum is positive.
            val curAlbumCount = AnchorConfigRepository.anchorConfig?.albumConfig?.curAlbumCount ?: 0
            if (curAlbumCount < AnchorConfigRepository.maxAlbumCount() && !AnchorFlags.isAlbumGuideBlocked()) {
                // The date string uses the default locale. Comparing it with the stored string
                // limits the dialog to one showing per distinct date string.
                val today = SimpleDateFormat(StringDecoder.decode("yyydMydM"), Locale.getDefault()).format(Date())
                if (today != Prefs.getString(StringDecoder.decode("iullnaopmo_sd_u_a_aobiepdlg"), StringDecoder.decode(""))) {
                    val activity = host.activity
                    if (activity != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val fragment = supportFragmentManager.findFragmentByTag(StringDecoder.decode("UbiaplioDlgaTmsoAdlup"))
                        // An existing fragment with the same tag is not shown a second time. Even
                        // then, the date is stored and the result is set to true.
                        if ((fragment as? AlbumUploadDialog) == null) {
                            AlbumUploadDialog().show(supportFragmentManager, StringDecoder.decode("UbiaplioDlgaTmsoAdlup"))
                        }
                        Prefs.putString(today, StringDecoder.decode("iullnaopmo_sd_u_a_aobiepdlg"))
                        pendingResult = true
                    }
                }
            }
        }

        // FinalCheckTask runs on IO as the last step before the end event.
        val finalCheckShown = withContext(Dispatchers.IO, FinalCheckTask(host))
        pendingResult = finalCheckShown || pendingResult

        // extraCondition is invoked only here, after all steps, and is or-ed with the combined
        // step result.
        val isReschedulePendingRealTime = extraCondition.invoke() || pendingResult
        val finishTracker = host.tracker
        if (finishTracker.startTime > 0L) {
            val endTime = System.currentTimeMillis()
            // For example, a start of 1000 and an end of 4500 give a duration of 3500 ms.
            val duration = endTime - finishTracker.startTime
            val endEvent = AnalyticsEvent(StringDecoder.decode("gauieodugd_lqiu_ee"))
            endEvent.put(
                BoolParam.append(
                    isReady, endEvent,
                    BoolParam.append(
                        isReschedulePendingRealTime, endEvent,
                        app.analytics4.EventChain.put(
                            duration, endEvent,
                            app.analytics4.EventChain.put(
                                endTime, endEvent,
                                EventChain.putString("edn", endEvent, StringDecoder.decode("tyep"), "tiem"),
                                "cots"
                            ),
                            "sieholgwd_oad"
                        ),
                        "ie_s_nreswigetr"
                    ),
                    "i_isepnfts_or"
                ),
                isEnabled.toString()
            )
            GuideTracker.appendCommon(endEvent)
            EventReporter.report(endEvent, false, 3)
            // Reset to 0, so a later call that returns early at the lifecycle check sends no end
            // event.
            finishTracker.startTime = 0L
        }
    }
}
