/*
 * Shows a chain of one-at-a-time popup dialogs over a FragmentActivity: permission, game,
 * transfer, free-card or greeting, daily, guide, reward and promo. Each dialog is a suspend
 * function that either builds its dialog and suspends until a dismiss, cancel or click listener
 * resumes the continuation with a Boolean, or returns false at once when a precondition fails. The
 * home screen and the startup chain drive it through thin wrapper members (runGuides,
 * startupDialog, enqueueEvent and others) that forward to the show methods. Shared mutable fields
 * hold the activity, the latest continuation, the current dialogs and the event queue, and several
 * show methods read or write them. Several steps store a show time in a preference store and read
 * it back to limit how often their dialog appears.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import account.AccountManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import api.GuideApi
import clicks.PromoEntryClick
import closers.PromoCloseClick
import com.prirerex.lib.images.InflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GreetingData
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.core4.Logger as AppLog
import common.DialogBuilder
import common.SystemSettings
import config.AppConfig
import device.DeviceStatus as DeviceInfo
import dialogstat.DialogStat
import app.outcome.Outcome as GuideEvent
import app.event2.EventBus as AppEvents
import eventtypes.GreetingShownEvent
import exchangerepo.ExchangeModule
import freecard.FreeCardModule
import app.freecard.FreeCardDetailList as FreeCardList
import app.freecard.FreeCardType
import app.dialog.internal.CombinedAction as ChainedCallback
import gamedialog.GameCancelListener
import gamedialog.GameCloseClick
import gamedialog.GameConfirmClick
import gamedialog.GameDismissListener
import image.AvatarLoader
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listeners.CancelAdapter
import api.gson.Result2 as ApiResult
import network.getOrNull
import permission.PermissionHelper
import preload.ImagePreloader
import process.ProcessInfo
import promo.PromoConfig
import report.PopupReporter
import app.call.message.GreetingRepository
import repository.RewardRepository
import api.gson.Result2.Failure as RequestError
import api.gson.Result2.Success as RequestSuccess
import rewarddialog.RewardCancelListener
import rewarddialog.RewardConfirmClick
import rewarddialog.RewardDismissListener
import app.tracker.UserSettings
import app.analytics4.EventBuilder as StatEvent
import log.api.Analytics as StatReporter
import app.ui12.KvStore as AppStore
import time.TimeUtils
import trace.StepTracker
import image.transform.RoundedCornerTransform as RoundedBorderTransformation
import util.ActivityUtils
import util.Dimens
import util.Prefs
import app.ui14.RtlDialog as AppDialog

/**
 * 引导弹窗控制器：负责权限、游戏、转换、问候/免费卡、每日、新手引导、奖励与促销弹窗的展示。
 */
class GameGuideController(
    var activity: FragmentActivity?,
    val condition: () -> Boolean,
    val suspendAction: suspend () -> Boolean
) : PermissionHelper.PermissionCallbacks, PermissionHelper.RationaleCallbacks {

    var sessionFlag = false
    var permissionGranted = false
    /**
     * Read by showGreetingOrFreeCard. When this is null or not showable, and no fake-video card is
     * due, the free-card fetch is skipped entirely.
     */
    var freeCardInfo: GuideFreeCardInfo? = null
    /**
     * Set after the fake-video reward dialog has been offered, so that path runs at most once per
     * controller instance once it gets as far as the dialog.
     */
    var hasShownGuide = false

    /**
     * A first-in, first-out queue: both enqueueEvent overloads take from index 0. It only ever
     * dispatches the Detailed and Message2 event kinds.
     */
    @JvmField
    val pendingEvents = ArrayList<GuideEvent>()
    val pendingQueue = ReportParamsHelper()

    /**
     * The coroutine draining pendingEvents. enqueueEvent(event) only starts a new drain when this
     * is non-null and completed; while it is null, events just wait for the suspend
     * enqueueEvent().
     */
    var collectJob: Job? = null
    /**
     * Holds the promo dialog's controller. While its dialog is showing, showPromoDialog resumes
     * false instead of opening a second one. DialogDismissResumer clears it on dismiss.
     */
    var dialogHolder: DialogButtonController? = null
    /**
     * Written by both showStartupDialog and showDailyDialog, so the later call replaces the
     * earlier continuation. It is also exposed as permissionContinuation.
     */
    var pendingContinuation: CancellableContinuation<Boolean>? = null
    /**
     * The startup permission dialog. It is cleared on dismiss, and showStartupDialog dismisses it
     * once every permission is held.
     */
    var dialog: Dialog? = null

    // ---- The names the home screen drives this controller by. ----

    /** The screen the guides show over ([activity]); null once the home screen is released. */
    var owner: FragmentActivity?
        get() = activity
        set(value) {
            // Writes straight through to activity, so owner and activity are one slot. With null,
            // the show methods that read it return or resume false instead of building a dialog.
            activity = value
        }

    /** The guide run in progress; a new run cancels it. */
    var guideJob: Job? = null

    /** True once the startup guides have run, so a later guide can show at once. */
    var ready = false

    /** True when the guides must run again on the next resume. */
    var pendingRecheck = false

    /** The startup permission request waiting for its result ([pendingContinuation]). */
    var permissionContinuation: CancellableContinuation<Boolean>?
        get() = pendingContinuation
        set(value) {
            pendingContinuation = value
        }

    /** The activation (promo) dialog, while there is one ([dialogHolder]). */
    val activateDialog: DialogButtonController?
        get() = dialogHolder

    /** Runs the startup guide chain ([skipDelay]: no initial pause; [forceShow]: also when shown before), then [onDone]. */
    suspend fun runGuides(skipDelay: Boolean, forceShow: Boolean, onDone: () -> Unit) {
        // The chain is given this controller and a condition lambda that always answers true.
        StartupDialogFlow(this, skipDelay, forceShow) { true }.run()
        // ready is set and onDone runs only when run() returns normally. A cancellation thrown out
        // of the chain skips both.
        ready = true
        onDone()
    }

    /** Runs the guide chain now, without the initial pause. */
    suspend fun showGuides() {
        // skipDelay is true and forceShow is false, and there is no completion callback.
        runGuides(true, false) {}
    }

    /** Shows the free-card (or greeting) guide for the card the home screen was opened with. */
    suspend fun showFreeCardGuide(): Boolean = showGreetingOrFreeCard()

    /** Shows the activation dialog again when it is due. */
    suspend fun checkActivateGuide(): Boolean = showPromoDialog()

    // ---- The names the startup guide chain (StartupDialogFlow) drives this controller by. ----

    /** The start time of the chain's report. */
    val tracker = GuideTracker()

    /** Whether the user is newly registered ([condition]), reported with the chain's start and end. */
    val statusProvider: () -> Boolean
        get() = condition

    /** Set once the chain has passed its guide steps, before the activity dialogs. */
    var startupStepDone = false

    /** The startup permission dialog step. */
    suspend fun startupDialog(): Boolean = showStartupDialog()

    // The three host steps below: their guides' content is not in the tree, so each shows nothing and hands on
    // as if already seen.

    /** The sign-in guide step. */
    suspend fun getsign(): Boolean = false

    /** The lazy guide dialog step. */
    suspend fun showLazyGuideDialog(): Boolean = false

    /** The reward guide dialog step. */
    suspend fun showRewardGuideDialog(): Boolean = false

    /** Shows the queued guide events first in, first out; the result of the last one, false when none was queued. */
    suspend fun enqueueEvent(): Boolean {
        // Each event's dialog is awaited before the next is taken, and shown is overwritten on
        // every round. With a queued game event followed by a guide event, only the guide dialog's
        // result is returned; an empty queue gives false.
        var shown = false
        while (pendingEvents.isNotEmpty()) {
            shown = when (val next = pendingEvents.removeAt(0)) {
                is GuideEvent.Detailed -> showGameLauncher(next)
                is GuideEvent.Message2 -> showGuideDialog(next)
            }
        }
        return shown
    }

    // ==================== 内部类 ====================

    inner class DialogDismissResumer(private val continuation: Continuation<Boolean>) :
        DialogInterface.OnDismissListener {

        override fun onDismiss(dialog: DialogInterface?) {
            // Any dismissal resumes with true, whether by button, back or code. Clearing
            // dialogHolder afterwards stops a later showPromoDialog from seeing this controller as
            // still active.
            continuation.resume(true)
            dialogHolder = null
        }
    }

    // ==================== 权限回调 ====================

    override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<*>?) {
        // Only request code 1365 is handled. That is the code showStartupDialog passes when it
        // opens the permission dialog, so results for other requests pass through untouched.
        if (1365 == requestCode) {
            AppLog.i(
                StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                StringDecoder.StringDecoder.decode("osimerns:siePindeonD") + requestCode + StringDecoder.StringDecoder.decode(", esmp:r") + perms
            )
            // Closes the step that showStartupDialog opened with StepTracker.start under the same
            // key.
            StepTracker.finish(StringDecoder.StringDecoder.decode("StartUp"), StringDecoder.StringDecoder.decode("Granted"))
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (1365 == requestCode) {
            AppLog.i(
                StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                StringDecoder.StringDecoder.decode("osimerns:siePindeonD") + requestCode + StringDecoder.StringDecoder.decode(", esmp:r") + perms
            )
            StepTracker.finish(StringDecoder.StringDecoder.decode("StartUp"), StringDecoder.StringDecoder.decode("Dneedi"))
            // When isSpecialMode() is true, a denial reopens the permission dialog by launching
            // showStartupDialog on the activity's lifecycle scope. The launched result is dropped,
            // and nothing is launched once activity is null.
            if (PermissionDialogUtils.isSpecialMode()) {
                activity?.let { owner ->
                    owner.lifecycle.coroutineScope.launch { showStartupDialog() }
                }
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        // Rationale results are only logged, for any request code.
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), "oatietpn:claRoAdeenc" + requestCode)
    }

    override fun onRationaleDenied(requestCode: Int) {
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), "oadn:eaiDoilnRnete" + requestCode)
    }

    // ==================== 启动引导对话框 ====================

    suspend fun showStartupDialog(): Boolean = suspendCancellableCoroutine { continuation ->
        val activity = activity
        // The dialog opens only while an activity exists and some permission is still missing;
        // otherwise the call finishes with false at once.
        if (activity != null && !PermissionDialogUtils.hasAllPermissions()) {
            // Stored before the dialog is built, so the continuation is already held in
            // pendingContinuation (and permissionContinuation) while the dialog is up.
            pendingContinuation = continuation
            dialog = PermissionDialogUtils.showPermissionDialogWithMessage(1365, activity, StringDecoder.StringDecoder.decode("opnpaep_"))

            PopupReporter.onPopupShown(20)

            // Within this class only a cancel resumes this call, and it resumes with false. The
            // permission callbacks above only log and track.
            dialog?.setOnCancelListener {
                continuation.resume(false)
            }

            // Clearing the shared field on dismiss means a later call's branch below does not
            // dismiss a dialog that is already gone.
            dialog?.setOnDismissListener {
                dialog = null
            }

            StepTracker.start(StringDecoder.StringDecoder.decode("StartUp"))
        } else {
            // Once every permission is held, a permission dialog still on screen from an earlier
            // call is dismissed.
            if (PermissionDialogUtils.hasAllPermissions()) {
                dialog?.dismiss()
            }
            // Resumes only if the call has not already been cancelled or completed.
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }

    // ==================== 游戏引导对话框 ====================

    suspend fun showGameLauncher(event: GuideEvent.Detailed): Boolean {
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("cSmeskea AoitwmrRacnamteeDongohhGddlc"))
        // No activity means false before any network call.
        val activity = activity ?: return false

        val requestedGameId = event.gameId
        // Game info is fetched on the IO dispatcher. The success and failure branches below only
        // log, and the flow continues to getOrNull either way.
        val result = withContext(Dispatchers.IO) { GuideApi.getGameInfo(requestedGameId) }
        if (result is ApiResult.Success) {
            AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("gneecIs aecusGoftsm"))
        }
        if (result is ApiResult.Failure) {
            AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("gnumialI ffGte eroea") + result.error)
        }

        val rsp: GetGameInfoRsp? = result.getOrNull()
        // URL, type, name, id and cover must all be present, or the step returns false without a
        // dialog. Only showMinifyIcon may be missing, and it defaults to false.
        val gameUrl = rsp?.gameInfo?.gameUrl ?: return false
        val type = rsp.gameInfo?.type ?: return false
        val gameName = rsp.gameInfo?.gameName ?: return false
        val gameId = rsp.gameInfo?.gameId ?: return false
        val gameCoverUrl = rsp.gameInfo?.gameCoverUrl ?: return false
        val showMinifyIcon = rsp.gameInfo?.showMinifyIcon ?: false

        return suspendCancellableCoroutine { continuation ->
            val content = event.title
            // Built before the dialog with the fetched game fields and run by the confirm button.
            // The dialog text itself comes from the queued event's title.
            val onConfirm = GameEntryAction(activity, gameUrl, type, gameName, gameId, showMinifyIcon)
            val onResult = GameDialogResult(continuation)
            // Stays null when the activity is finishing; the check below uses that null to resume
            // false.
            var minifyDialog: AppDialog? = null

            if (!ActivityUtils.isFinishing(activity)) {
                val minifyLayout = InflaterProvider.from(activity).inflate(R.layout.m99, null)
                val created = DialogBuilder.create(activity, minifyLayout, dismissWhenInactive = true)
                minifyDialog = created

                val iconArea = minifyLayout.findViewById<ImageView>(R.id.o4e)
                if (iconArea != null) {
                    // The cover is loaded into a 110 dp square, center-cropped, and then passed
                    // through the rounded-corner transform with the arguments given.
                    val request = Glide.with(activity).load(gameCoverUrl)
                    val size = Dimens.dp(110)
                    request.override(size, size)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedBorderTransformation(Dimens.dpF(16.0f), Dimens.dpF(2.0f), false, -1, Dimens.dp(4))
                            )
                        )
                        .into(iconArea)
                }

                // Each view lookup is null-checked, so a layout without one of these ids just
                // loses that part instead of throwing.
                minifyLayout.findViewById<TextView>(R.id.haw)?.text = content
                val confirmBtn = minifyLayout.findViewById<TextView>(R.id.hh3)
                if (confirmBtn != null) {
                    confirmBtn.setOnClickListener(GameConfirmClick(confirmBtn, created, onConfirm))
                }

                val cancelBtn = minifyLayout.findViewById<View>(R.id.o1c)
                if (cancelBtn != null) {
                    cancelBtn.setOnClickListener(GameCloseClick(cancelBtn, created))
                }

                // Dismiss and cancel both feed the same GameDialogResult, which holds the
                // continuation.
                created.setOnDismissListener(GameDismissListener(onResult))
                created.setOnCancelListener(GameCancelListener(onResult))
                created.show()
            }

            // With no dialog built, no listener exists to resume the call, so it resumes false
            // here.
            if (minifyDialog == null) {
                continuation.resume(false)
            }
        }
    }

    // ==================== 转换对话框 ====================

    suspend fun showTransferDialog(): Boolean {
        // There are three early exits, all returning false: the gems feature is off, there is no
        // activity, or the stored preference flag is already true.
        if (!AppConfig.isGemsEnabled()) return false

        val fragmentManager = activity?.supportFragmentManager ?: return false

        if (Prefs.getBoolean(StringDecoder.StringDecoder.decode("k_rgdwamynrea__tgesb__eenohsfiusse"), false)) return false

        // A failed config fetch ends the step with false after logging. On success, each config
        // item becomes one TransferItem; for example, an item of 100 beans and 10 gems maps to
        // TransferItem(100, 10).
        val result = ExchangeModule.repository.fetchConfig()
        val exchangeConfig = when (result) {
            is RequestError -> {
                AppLog.e(
                    StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                    StringDecoder.StringDecoder.decode("grxouceGrohfAE naledSlpicteegaeic nh") + result.exception.message
                )
                return false
            }
            is RequestSuccess -> {
                AppLog.d(
                    StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                    StringDecoder.StringDecoder.decode("grxoeceGsohsAE nacedSlpcctsegueic nh") + result.data
                )
                result.data
            }
        }

        val transferParams = TransferBeansToGemsDialog.Params(
            exchangeConfig.items.map {
                TransferBeansToGemsDialog.TransferItem(it.beans, it.gems)
            }
        )

        return suspendCancellableCoroutine { continuation ->
            val existingFragment = fragmentManager.findFragmentByTag(StringDecoder.StringDecoder.decode("TBegesnTonlsamrsaireGofDa"))
            // If a fragment with this tag already exists, no second dialog is added and the call
            // resumes false.
            val transferDialog = if (existingFragment == null) {
                TransferBeansToGemsDialog().apply {
                    // Params are assigned before show() is called on the new dialog.
                    params = transferParams
                    show(fragmentManager, StringDecoder.StringDecoder.decode("TBegesnTonlsamrsaireGofDa"))
                }
            } else {
                null
            }

            transferDialog?.let { shown ->
                AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("TBegrmrnaeDfia GssneoolTas") + shown)
                // The dialog's existing dismiss callback is kept and wrapped together with the
                // result callback in ChainedCallback, rather than replaced.
                val previous = shown.onDismissCallback
                shown.onDismissCallback = ChainedCallback(previous, TransferDialogResult(continuation))
            } ?: continuation.resume(false)
        }
    }

    // ==================== 免费卡 / 问候对话框 ====================

    suspend fun showGreetingOrFreeCard(): Boolean {
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("cSGDtAegadeocrlkeswahio rernighsUttn"))
        val conditionMet = condition()
        // The fake-video path needs all three conditions: condition() is true, this controller has
        // not offered it yet, and the account is not VIP.
        val showFakeVideoCard = conditionMet && !hasShownGuide && !AccountManager.isVip()
        val guideFreeCardInfo = freeCardInfo
        AppLog.d(
            StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
            StringDecoder.StringDecoder.decode("cSGDewtghe UgAecrknooireildnash") + conditionMet + " " + showFakeVideoCard + " " + guideFreeCardInfo
        )

        // Free cards are fetched only when the fake-video path is due or freeCardInfo is showable.
        // Otherwise the list stays null and both card branches below are skipped.
        val freeCards: FreeCardList?
        if (!showFakeVideoCard && (guideFreeCardInfo == null || !guideFreeCardInfo.isShowable())) {
            freeCards = null
        } else {
            val result = FreeCardModule.repository.fetchFreeCards()
            if (result is RequestSuccess) {
                AppLog.d(
                    StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                    StringDecoder.StringDecoder.decode("cSGDerucUi acArae krodswiCsegohlfotetneIecgdhersngneFs")
                )
            }
            if (result is RequestError) {
                val error = result.exception
                // Cancellation failures are not logged as errors; other failures are logged, and
                // the code then continues with getOrNull.
                if (error !is CancellationException) {
                    AppLog.e(
                        StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                        "cSGDeraAegtI ot dhUiefhnelrgowo rrkleacFsfCiegndnaei" + error
                    )
                }
            }
            freeCards = result.getOrNull()
        }

        if (showFakeVideoCard) {
            // Only the first card of the fake-video type is used, and only when its available
            // amount is positive; otherwise control falls through to the greeting.
            val fakeVideoCard = freeCards?.list?.firstOrNull { it.type == FreeCardType.FREE_CARD_TYPE_FAKE_VIDEO }
            if (fakeVideoCard != null) {
                val count = fakeVideoCard.availableAmount
                if (count > 0L) {
                    val activity = activity ?: return false
                    // Empty video strings are dropped, and the rest are preloaded before the
                    // reward dialog opens.
                    val imageUrls = fakeVideoCard.videoDetail.mapNotNull { it.video.ifEmpty { null } }
                    if (imageUrls.isNotEmpty()) {
                        ImagePreloader.preload(imageUrls)
                    }
                    // The amount is narrowed with toInt. hasShownGuide is set after the dialog
                    // closes, whatever its result.
                    val shown = showRewardDialog(activity, count.toInt(), null, null)
                    hasShownGuide = true
                    return shown
                }
            }
        } else if (guideFreeCardInfo != null && guideFreeCardInfo.isShowable()) {
            // Sums available amounts across every card type; cards with 2 and 3 give 5. A null
            // list counts as 0, and 0 means no dialog.
            val total = freeCards?.list?.sumOf { it.availableAmount } ?: 0L
            AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), "teatcnrofu o a led tram" + total)
            if (total > 0L) {
                val activity = activity ?: return false
                // A custom body or title may be null, in which case showRewardDialog falls back to
                // its string resources.
                val body = guideFreeCardInfo.customDisplayInfo()?.body()
                val title = guideFreeCardInfo.customDisplayInfo()?.title()
                return showRewardDialog(activity, total.toInt(), body, title)
            }
        }

        // 今天已经展示过问候弹窗
        if (TimeUtils.isToday(AppStore.prefs.getLong(StringDecoder.StringDecoder.decode("g_trmieegneti"), 0L))) return false

        // This is reached when no card dialog was shown. The greeting is skipped if the stored
        // show time falls today, or if the repository returns no greeting.
        val greetingData: GreetingData = GreetingRepository.INSTANCE.fetchGreeting() ?: return false

        // This is the same key the today-check above reads; the show time is written under it only
        // when the dialog is actually shown.
        val greetingKey = StringDecoder.StringDecoder.decode("g_trmieegneti")

        // Uses a non-cancellable continuation. It is resumed with false on each path that shows no
        // dialog, and otherwise through the dismiss listener.
        return suspendCoroutine { continuation ->
            val activity = activity
            if (activity == null) {
                continuation.resume(false)
            } else if (!AppConfig.isGemsEnabled()) {
                // The greeting only appears while the gems feature is off; with it on, the call
                // resumes false.
                val layout = InflaterProvider.from(activity).inflate(R.layout.mf1, null)
                val greetingDialog = DialogBuilder.create(activity, layout)

                // Neither back nor an outside touch closes this dialog, so it ends only through
                // its own controls or a dismiss from code.
                greetingDialog.setCancelable(false)
                greetingDialog.setCanceledOnTouchOutside(false)

                // animationSet and animationJob are shared with the dismiss listener below, which
                // stops both. The set exists even when no pulse view is found.
                val animationSet = AnimatorSet()
                var animationJob: Job? = null

                val users = greetingData.users
                // A null or empty user list skips this block. Indexes 0 to 2 are read only when the
                // list carries at least three users; the send button greets every user in it.
                if (!users.isNullOrEmpty()) {
                    val avatar1 = layout.findViewById<ImageView>(R.id.owt)
                    val avatar2 = layout.findViewById<ImageView>(R.id.owm)
                    val avatar3 = layout.findViewById<ImageView>(R.id.owr)
                    val name1 = layout.findViewById<TextView>(R.id.omd)
                    val name2 = layout.findViewById<TextView>(R.id.om7)
                    val name3 = layout.findViewById<TextView>(R.id.omb)
                    if (users.size >= 3 && avatar1 != null && avatar2 != null && avatar3 != null) {
                        AvatarLoader.load(activity, avatar1, greetingData.users!![0].avatarUrl, 12.0f)
                        AvatarLoader.load(activity, avatar2, greetingData.users!![1].avatarUrl, 12.0f)
                        AvatarLoader.load(activity, avatar3, greetingData.users!![2].avatarUrl, 12.0f)
                    }
                    if (users.size >= 3 && name1 != null && name2 != null && name3 != null) {
                        name1.text = greetingData.users!![0].nickName
                        name2.text = greetingData.users!![1].nickName
                        name3.text = greetingData.users!![2].nickName
                    }

                    val pulseView = layout.findViewById<View>(R.id.h58)
                    if (pulseView != null) {
                        // Two scale animators (1.0 to 1.07 and 1.0 to 1.26) play together with a
                        // fade from 1.0 to 0.6, all over 1000 ms with a linear interpolator.
                        val scaleX = ObjectAnimator.ofFloat(pulseView, StringDecoder.StringDecoder.decode("saecXl"), 1.0f, 1.07f)
                        val scaleY = ObjectAnimator.ofFloat(pulseView, StringDecoder.StringDecoder.decode("saecYl"), 1.0f, 1.26f)
                        animationSet.playTogether(FadeAnimator.create(pulseView, 1.0f, 0.6f, 1000L), scaleX, scaleY)
                        animationSet.interpolator = LinearInterpolator()
                        animationSet.duration = 1000L
                        // An AnimatorSet does not repeat by itself; the coroutine launched after
                        // show() restarts it.
                        animationSet.start()
                    }

                    val sendButton = layout.findViewById<TextView>(R.id.hmv)
                    val sentView = layout.findViewById<View>(R.id.hm0)
                    if (sendButton != null) {
                        sendButton.setOnClickListener(
                            GreetingSendClick(sentView, greetingData, sendButton, layout, animationSet, pulseView, greetingDialog)
                        )
                    }
                }

                // This report reads up to the first three users, outside the check above. It joins
                // their uids with commas, for example "11,22,33".
                val gameData = StatEvent(StringDecoder.StringDecoder.decode("gohwe_trse"))
                gameData.put(
                    StringDecoder.StringDecoder.decode("CONTENT"),
                    users.orEmpty().take(3).joinToString(",") { "${it.uid}" }
                )
                // The report is sent whether or not the dialog can be shown below.
                StatReporter.report(gameData)

                // The dialog and its show time are committed only for a live activity, so a
                // destroyed activity does not use up today's greeting.
                if (!ActivityUtils.isDestroyed(activity)) {
                    greetingDialog.show()
                    AppStore.prefs.putLong(System.currentTimeMillis(), greetingKey)
                    PopupReporter.onPopupShown(16)
                    // Each round waits one animation length (1000 ms) and then restarts the set.
                    // The pulse therefore repeats until the dismiss listener cancels this job or
                    // the lifecycle scope ends.
                    animationJob = activity.lifecycle.coroutineScope.launch {
                        // 循环播放呼吸动画
                        while (true) {
                            delay(animationSet.duration)
                            animationSet.start()
                        }
                    }
                } else {
                    // No dialog is shown, so no dismiss would resume the call.
                    continuation.resume(false)
                }

                // Posted on both branches above, including when the activity was destroyed.
                AppEvents.post(GreetingShownEvent())
                val greetingResult = GreetingDialogResult(continuation)
                // The animation set and the restart loop are stopped before the result is passed
                // on, so nothing keeps animating a dismissed layout.
                greetingDialog.setOnDismissListener { dismissed ->
                    animationSet.cancel()
                    animationJob?.cancel()
                    greetingResult.onDismiss(dismissed)
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    // ==================== 每日对话框 ====================

    suspend fun showDailyDialog(): Boolean {
        val activity = activity ?: return false
        // The daily dialog is skipped whenever this permission is already held.
        if (PermissionHelper.hasPermission(activity, StringDecoder.StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"))) return false

        // A stored time of 0 means the dialog has never been shown. Otherwise at least 86400000 ms
        // (24 hours) must pass since the last show; a show at 09:00 makes it eligible again only
        // from 09:00 the next day.
        val lastDialogTime = AppStore.prefs.getLong(StringDecoder.StringDecoder.decode("s_mwis_ito_p_llh_emcir"), 0L)
        val isFirstTime = lastDialogTime == 0L

        if (isFirstTime) {
            AppLog.d(StringDecoder.StringDecoder.decode("CrRairaneortmeiisevePesm"), StringDecoder.StringDecoder.decode("cufmrihw ts t e ikcehitter"))
        } else if (System.currentTimeMillis() - lastDialogTime < 86400000L) {
            return false
        }

        // Even after the interval has passed, the dialog shows only if the reward repository
        // reports a reward due.
        val shouldShow = RewardRepository.checkDailyReward()
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), "cTrats ebAmea" + shouldShow)
        if (!shouldShow) return false

        return suspendCancellableCoroutine { continuation ->
            val source = StringDecoder.StringDecoder.decode("opnpaep_")
            // DailyDialogResult is given this controller and the continuation. The close button
            // and a cancel both report through it.
            val onResult = DailyDialogResult(this, continuation)
            val layout = InflaterProvider.from(activity).inflate(R.layout.mhx, null, false)
            val dailyDialog = DialogBuilder.create(activity, layout, dismissWhenInactive = true)

            val btn1 = layout.findViewById<View>(R.id.o1c)
            if (btn1 != null) {
                btn1.setOnClickListener(DailyCloseClick(btn1, dailyDialog, onResult))
            }

            val btn2 = layout.findViewById<View>(R.id.das)
            if (btn2 != null) {
                // The claim button is given the dialog, the source tag, the activity and the
                // layout, but not onResult.
                btn2.setOnClickListener(DailyClaimClick(btn2, dailyDialog, source, activity, layout))
            }

            dailyDialog.setOnCancelListener(CancelAdapter(1, onResult))
            dailyDialog.show()

            // The time is stored right after show(), and the 24-hour check above reads it on the
            // next call.
            val now = System.currentTimeMillis()
            AppStore.prefs.putLong(now, StringDecoder.StringDecoder.decode("s_mwis_ito_p_llh_emcir"))
            DialogStat.onDailyDialog(StringDecoder.StringDecoder.decode("shwo"))

            // Replaces whatever pendingContinuation held, including a startup permission
            // continuation.
            pendingContinuation = continuation
        }
    }

    // ==================== 新手引导对话框 ====================

    suspend fun showGuideDialog(event: GuideEvent.Message2): Boolean {
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("cSmeskei AoitwvrRacnamteeDongohhLddlc"))
        // As in showGameLauncher, no activity or no guide data ends the step with false before any
        // dialog.
        val activity = activity ?: return false

        val guideId = event.guideId
        val result = withContext(Dispatchers.IO) { GuideApi.getGuideData(guideId) }
        if (result is ApiResult.Success) {
            AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("glesRsRLsceot lecceavicue"))
        }
        if (result is ApiResult.Failure) {
            AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("gleel eclaacie voeRRiruLtf") + result.error)
        }

        val config: GuideData = result.getOrNull() ?: return false

        // A null from GuideDialogs.show means no dialog was shown, so the call resumes false
        // itself; otherwise GuideDialogResult resumes it.
        return suspendCancellableCoroutine { continuation ->
            if (GuideDialogs.show(activity, config, GuideDialogResult(continuation)) == null) {
                continuation.resume(false)
            }
        }
    }

    // ==================== 奖励对话框 ====================

    suspend fun showRewardDialog(
        activity: FragmentActivity,
        count: Int,
        body: String?,
        title: String?
    ): Boolean {
        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("siiCoheoDaeeitaesvetkdRroFwrF adVagceler"))

        // The Boolean comes from RewardDialogResult on cancel or dismiss, or is false when the
        // activity is finishing.
        val confirmed = suspendCancellableCoroutine<Boolean> { continuation ->
            val confirmAction = RewardConfirmAction
            val onResult = RewardDialogResult(continuation)
            var rewardDialog: AppDialog? = null

            if (!ActivityUtils.isFinishing(activity)) {
                val layout = InflaterProvider.from(activity).inflate(R.layout.m9a, null, false)

                // The title is looked up as a DtTextView and used as a TextView. These three
                // lookups are not null-checked, so the layout must contain these ids.
                val titleView: TextView = layout.findViewById<DtTextView>(R.id.haw)
                val bodyView = layout.findViewById<TextView>(R.id.hkw)
                val confirmBtn = layout.findViewById<LinearLayout>(R.id.oea)

                val created = DialogBuilder.create(activity, layout)
                rewardDialog = created

                // Without a custom title, the count is formatted into a string resource; a count
                // of 3 is passed as "3". Without a body, a fixed resource is used.
                titleView.text = title ?: activity.getString(R.string.qb2, count.toString())
                bodyView.text = body ?: activity.getString(R.string.qb5)

                confirmBtn.setOnClickListener(RewardConfirmClick(confirmBtn, created, confirmAction))

                created.show()
                DialogStat.onRewardDialog(StringDecoder.StringDecoder.decode("shwo"))

                // These listeners are attached after show(), and both feed the same onResult.
                created.setOnCancelListener(RewardCancelListener(onResult))
                created.setOnDismissListener(RewardDismissListener(onResult))
            }

            if (rewardDialog == null) {
                continuation.resume(false)
            }
        }

        AppLog.d(StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.StringDecoder.decode("siiCowaraoke eolcFeFdeaRregeehdvdiDVne"))
        return confirmed
    }

    // ==================== 促销对话框 ====================

    suspend fun showPromoDialog(): Boolean {
        // The step is skipped when suspendAction() returns true or the user properties mark a
        // party anchor. Both checks return before any dialog work.
        if (suspendAction()) {
            AppLog.d(
                StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                StringDecoder.StringDecoder.decode("Nilii prwasoe hri uoomgl y d.ed orvteinndpo aosnav sievlgo")
            )
            return false
        }

        val userInfo: UserProperties? = AccountManager.getUserProperties()
        if (userInfo != null && userInfo.isPartyAnchor) {
            AppLog.d(
                StringDecoder.StringDecoder.decode("GlugeuQaioediuDe"),
                StringDecoder.StringDecoder.decode("Niliirat pnf  vmlr.osgno aywroraooy hohscis rntaoed gpe")
            )
            return false
        }

        // Uses a non-cancellable continuation; the DialogDismissResumer attached at the end
        // resumes it with true when the promo dialog closes.
        return suspendCoroutine { continuation ->
            if (activity != null && PromoConfig.isEnabled()) {
                // A promo dialog already on screen blocks a second one.
                if (dialogHolder?.dialog?.isShowing == true) {
                    continuation.resume(false)
                } else {
                    val promoKey = StringDecoder.StringDecoder.decode("otarel_emyvi")
                    // The show time is stored before the finishing check below, so it is written
                    // even when no dialog appears.
                    AppStore.prefs.putLong(System.currentTimeMillis(), promoKey)

                    // A new controller is created on each call and stored in dialogHolder straight
                    // away.
                    val controller = DialogButtonController()
                    dialogHolder = controller
                    val promoActivity = activity!!
                    val existing = controller.dialog
                    if (existing == null || !existing.isShowing) {
                        if (ActivityUtils.isFinishing(promoActivity)) {
                            AppLog.d(StringDecoder.StringDecoder.decode("OilvolgrDyeaa"), StringDecoder.StringDecoder.decode("slgtlr ioie.DxwoeylallhtcevanagoO "))
                            continuation.resume(false)
                        } else {
                            AppLog.d(StringDecoder.StringDecoder.decode("OilvolgrDyeaa"), StringDecoder.StringDecoder.decode("slgaoiewolhvDyOar"))
                            val view = InflaterProvider.from(promoActivity).inflate(R.layout.mfr, null)
                            controller.dialog = DialogBuilder.create(promoActivity, view)
                            controller.closeButton = view.findViewById(R.id.o1c)
                            controller.primaryButton = view.findViewById(R.id.hxf)
                            controller.secondaryButton = view.findViewById(R.id.h66)

                            // Listeners are wired in this order: primary click, dismiss,
                            // updateViews, secondary click, close, then show. The numbers passed
                            // are handed to those listener classes as given.
                            controller.primaryButton?.setOnClickListener(PromoEntryClick(3, promoActivity, controller))
                            controller.dialog?.setOnDismissListener(PromoDismissListener(controller, 0))
                            controller.updateViews()
                            controller.secondaryButton?.setOnClickListener(PromoActionClick(1, controller, promoActivity))
                            controller.closeButton?.setOnClickListener(PromoCloseClick(controller, 5))
                            controller.dialog?.show()

                            // The device state, the process state and the negated system-setting
                            // flag are turned into strings for the show report.
                            val deviceStatus = DeviceInfo.getStatus().toString()
                            val processStatus = ProcessInfo.getStatus().toString()
                            val settingState = (!SystemSettings.isEnabled()).toString()
                            val gameData = StatEvent(StringDecoder.StringDecoder.decode("ponmuw_otroiihsesnrs_n"))
                            gameData.put("lokc", deviceStatus)
                            gameData.put("bnudcrgaok", processStatus)
                            gameData.put(StringDecoder.StringDecoder.decode("wnoiwd"), settingState)
                            StatReporter.report(gameData)
                        }
                    }

                    PopupReporter.onPopupShown(19)
                    dialogHolder?.dismissListener = DialogDismissResumer(continuation)
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    // ==================== 事件队列 ====================

    fun enqueueEvent(event: GuideEvent) {
        // The event is always queued first. A new collector starts only when an earlier one exists
        // and has completed. A collector that is still running picks the event up anyway, because
        // its loop rechecks the queue.
        pendingEvents.add(event)
        val job = collectJob
        if (job != null && job.isCompleted) {
            val owner = activity
            // With no activity, newJob is null and collectJob becomes null as well, so later calls
            // only queue events.
            val newJob = owner?.let {
                it.lifecycle.coroutineScope.launch {
                    // The lifecycle scope stops the drain when the activity is destroyed, and any
                    // events not yet removed stay queued.
                    withContext(Dispatchers.Main) {
                        // 依次处理排队的引导事件
                        while (pendingEvents.isNotEmpty()) {
                            // Unlike the suspend drain, each dialog's result is ignored here, and
                            // any other event kind is skipped by the else branch.
                            when (val next = pendingEvents.removeAt(0)) {
                                is GuideEvent.Detailed -> showGameLauncher(next)
                                is GuideEvent.Message2 -> showGuideDialog(next)
                                else -> Unit
                            }
                        }
                    }
                }
            }
            // The old job has already completed, so cancelling it stops no work; the field then
            // points at the new collector.
            collectJob?.cancel()
            collectJob = newJob
        }
    }
}
