/*
 * Drives a recharge-reward entry in a live room by observing reward info from a view model,
 * showing or hiding the pay layout, starting countdown jobs and opening payment UI through
 * PayLauncher, steered by shared flags in AppUtils. observeRoomInfo registers the observer and
 * then calls loadRewards(0); each observed result is cached in the companion's lastRewardInfo,
 * which the click listener, the game-status subscriber and PayLauncher read later. Event-bus
 * subscribers react to game status, pay-action changes and pay results. onRelease and a successful
 * payment stop all timers through cancelJobs. Until bindView runs, payLayout is null, so every
 * show or hide call does nothing.
 */
package app.live.gift2

import app.analytics4.EventBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.live.api.RechargeRewardHandler
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.core4.ActivityTracker
import app.core4.CountdownFlows
import app.core4.Logger
import app.core4.UserConfigProvider
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import app.event2.EventBus
import app.event2.BindEventBus as EventSubscriber
import org.greenrobot.eventbus.Subscribe
import app.ui12.FeatureFlags as FeatureChecker
import app.upload.model.GameStatusEvent
import app.dispatch2.AppUtils as InterviewChecker
import app.live.room.LiveRoomActivity
import app.live.notice.PayActUpdateCmd
import org.greenrobot.eventbus.ThreadMode
import app.model.data.PagedFlagState
import app.live.room2.PipPermissionUtil
import app.prefs3.AppPrefs
import app.live.base.RoomPresenter
import app.live.model2.EventSceneRef
import app.chat.message.ContextHolder as LifecycleScopes
import app.service.ServiceLocator
import app.util8.AppUtils
import log.api.Analytics.EventDispatcher as EventReporter
import app.analytics4.EventChain as EventParams
import app.ui12.ActivityHelper
import app.util.setVisibleOrGone
import app.user3.UserManager
import app.banner3.RechargeRewardViewModel

@EventSubscriber
class RechargeRewardHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(rootView, lifecycleOwner) {

    /**
     * Cleared when a reward arrives while the tracked current activity is not a LiveRoomActivity;
     * onResumed then shows the deferred pay dialog and sets it back to true.
     */
    var canShowPay: Boolean = true
    var viewModel: RechargeRewardViewModel? = null

    var payLayout: ConstraintLayout? = null

    var iconView: ImageView? = null
    var countdownText: TextView? = null
    var onRechargeCallback: (() -> Unit)? = null

    /**
     * Starts true and becomes false once the layout is hidden for a party role or a game. After
     * that, game info alone no longer forces a hide, and nothing shown here sets it back to true.
     */
    var layoutVisible: Boolean = true


    /**
     * Each job is started only while its field is null, so repeated reward updates do not stack
     * timers; cancelJobs cancels and nulls all three so they can start again.
     */
    var pollJob: Job? = null
    var refreshJob: Job? = null
    var countdownJob: Job? = null

    var stopped = false
    var paidSuccess = false

    /**
     * Seeded from UserConfigProvider in bindView and replaced by PayActUpdateCmd; a positive value
     * makes a click post a LiveGiftBag scene event instead of opening the reward dialog.
     */
    var payAction = 0

    companion object {
        /**
         * Lives in the companion, so it is shared by every holder. It stays null until the first
         * observed update; while it is null, clicks and the reward-dialog branch of showPayDialog
         * do nothing.
         */
        var lastRewardInfo: RechargeRewardInfo? = null

        /**
         * Reports a tracking event on every call but starts refreshJob only when none exists; the
         * tick count is read from preferences with 60 as the fallback, and StopOnTimeoutHandler is
         * bound to the holder.
         */
        fun startCountdown(holder: RechargeRewardHolder) {
            holder.trackEvent(StringDecoder.decode("r_pg_eywaedrahercar"), StringDecoder.decode("sratt"))
            if (holder.refreshJob == null) {
                holder.refreshJob = CountdownFlows.collectTicks(
                    AppPrefs.getPrefs().getInt(StringDecoder.decode("pnodyesac_"), 60),
                    LifecycleScopes.scopeOf(holder.lifecycleOwner), null, StopOnTimeoutHandler(holder), 12
                )
            }
        }
    }


    override fun observeRoomInfo() {
        // Reuses an existing view model or obtains one scoped to host, which must be non-null
        // here.
        viewModel = viewModel ?: ViewModelProvider(host!!).get(RechargeRewardViewModel::class.java)
        val state = viewModel!!.rewardsData
        state.observeData(lifecycleOwner) { info ->
            lastRewardInfo = info
            if (info.isShow() && !FeatureChecker.checkFeatureEnabled()) {
                // When the shared flag is already set, the entry layout is skipped and the flow
                // goes straight to the pay dialog and countdown.
                if (AppUtils.videoPicReviewer) {
                    EventBus.post(ValueBox(4131, true))
                    // If another activity is in front, the dialog is deferred to onResumed by
                    // clearing canShowPay.
                    ActivityTracker.currentActivity?.let { activity ->
                        if (activity !is LiveRoomActivity) {
                            canShowPay = false
                        }
                    }
                    if (canShowPay) {
                        if (!PipPermissionUtil.isInPipMode(host)) {
                            // Audio-only rooms use PartyPartOpen while live switching; every other
                            // case uses LiveRoomPay.
                            val sceneRef = if (isAudioOnly()) {
                                if (roomViewModel!!.isLiveSwitching()) EventScene.PartyPartOpen else EventScene.LiveRoomPay
                            } else {
                                EventScene.LiveRoomPay
                            }
                            PayLauncher.showPayDialog(
                                (lifecycleOwner as Fragment).childFragmentManager,
                                sceneRef
                            )
                        } else {
                            // In picture-in-picture mode no dialog opens and only a debug log is
                            // written.
                            Logger.ErrorLogger.debug(
                                StringDecoder.decode("xarlewocdrerrtgeaRhnol-eRsCh"),
                                StringDecoder.decode("aih spwnic to  pton")
                            )
                        }
                    }
                    // Runs even when the dialog was deferred or skipped.
                    startCountdown(this)
                } else {

                    val count = info.getCount()
                    if (count > 0) {

                        // Hidden while a party role is active or while a game is shown for the first time
                        if (this.isAudioOnly() && this.roomViewModel!!.roomRoleLabel.value == true ||
                            this.roomParams?.getGameInfo() != null && this.layoutVisible
                        ) {
                            // Example: in an audio-only room whose role label is true, the entry
                            // is hidden even with a positive count.
                            this.payLayout?.setVisibleOrGone(false)
                            this.layoutVisible = false
                        } else {
                            this.payLayout?.setVisibleOrGone(true)
                        }

                        // Example: with a count of 30, collectTicks receives 30 with
                        // CountdownUpdater and HideLayoutOnError bound to this holder; a later
                        // update while the job runs does not restart it.
                        val totalSec = info.getCount()
                        if (countdownJob == null) {
                            countdownJob = CountdownFlows.collectTicks(
                                totalSec,
                                LifecycleScopes.scopeOf(lifecycleOwner),
                                CountdownUpdater(this),
                                HideLayoutOnError(this),
                                8
                            )
                        }

                    } else {
                        // A zero or negative count hides the entry and resets the shared session
                        // count, which makes onGameStatusEvent ignore game events and sends
                        // showPayDialog down its scene-event branch.
                        payLayout?.setVisibleOrGone(false)
                        AppUtils.sessionCount = 0
                    }
                    // Invoked on every shown update, whatever the count.
                    onRechargeCallback?.invoke()
                    // Non-first-time info starts pollJob once, with its tick count from
                    // preferences and 35 as the fallback.
                    if (!info.isFirstTime()) {
                        trackEvent(StringDecoder.decode("r_eeerr_hdatrearancegnwc"), StringDecoder.decode("shwo"))
                        if (pollJob == null) {
                            pollJob = CountdownFlows.collectTicks(
                                AppPrefs.getPrefs().getInt(StringDecoder.decode("soescdyan_t"), 35),
                                LifecycleScopes.scopeOf(lifecycleOwner),
                                null,
                                PaymentFailureHandler(this),
                                12
                            )
                        }
                    }
                    if (!info.isAvailable()) {
                        trackEvent(StringDecoder.decode("r_eeerr_hdatrearancegnwc"), StringDecoder.decode("crattnneE"))
                        // Setting the shared flag makes later updates take the branch at the top
                        // of the observer.
                        AppUtils.videoPicReviewer = true
                        EventBus.post(ValueBox(4131, true))
                        if (!PipPermissionUtil.isInPipMode(host)) {
                            PayLauncher.showPayDialog(
                                (lifecycleOwner as Fragment).childFragmentManager,
                                EventScene.LiveRoomPay
                            )
                        } else {
                            Logger.ErrorLogger.debug(
                                StringDecoder.decode("xarlewocdrerrtgeaRhnol-eRsCh"),
                                StringDecoder.decode("aih spwnic to  pton")
                            )
                        }
                        startCountdown(this)
                    }
                    // Stores the first-time flag under the same key that PayLauncher.canShowPay
                    // reads; that check treats a missing value as true and refuses while it is
                    // true.
                    UserManager.store.getPreferences().putBoolean(
                        StringDecoder.decode("huo_dcsdenam"),
                        info.isFirstTime()
                    )
                }
            }
        }
        viewModel!!.loadRewards(0)
    }

    override fun onRelease() {
        stopped = true
        cancelJobs()
        // Resets the shared flag and session count so they do not carry over once this holder is
        // released.
        AppUtils.videoPicReviewer = false
        AppUtils.sessionCount = 0
    }

    override fun onResumed() {
        // Shows the dialog deferred by the observer, choosing the scene by the same rule.
        if (!canShowPay) {
            val sceneRef = if (isAudioOnly()) {
                if (roomViewModel!!.isLiveSwitching()) EventScene.PartyPartOpen else EventScene.LiveRoomPay
            } else {
                EventScene.LiveRoomPay
            }
            PayLauncher.showPayDialog(
                (lifecycleOwner as Fragment).childFragmentManager,
                sceneRef
            )
        }
        canShowPay = true
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}


    /**
     * Nulling the fields matters because the observer and startCountdown start a job only when its
     * field is null.
     */
    fun cancelJobs() {
        pollJob?.cancel(null)
        refreshJob?.cancel(null)
        countdownJob?.cancel(null)
        pollJob = null
        refreshJob = null
        countdownJob = null
        countdownText?.text = StringDecoder.decode("")
    }

    fun trackEvent(eventId: String, action: String) {
        val event = EventBuilder(eventId)
        // Adds the action, then puts the room type under the key returned by putAndNextKey, using
        // -1 when roomParams or its room type is null.
        val paramKey = EventParams.putAndNextKey("sautst", event, action, "reomytop_")
        event.putParam(paramKey, (roomParams?.getRoomType() ?: -1).toString())
        EventReporter.report(event, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        lastRewardInfo?.let { info ->
            if (!info.isShow() || info.getCount() <= 0 || AppUtils.sessionCount == 0) return@let
            if (FeatureChecker.checkFeatureEnabled()) {
                payLayout?.setVisibleOrGone(false)
            } else {
                payLayout?.setVisibleOrGone(!event.isHidden)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayActCmd(cmd: PayActUpdateCmd) {
        if (payAction != cmd.getActType()) {
            payAction = cmd.getActType()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(state: PagedFlagState) {
        // On success it stops the timers, reloads rewards, clears the shared flag, hides the entry
        // and posts code 4131 with false; on failure, host is finished only while the flag is set.
        if (state.flag) {
            if (AppUtils.videoPicReviewer) {
                trackEvent(StringDecoder.decode("r_pg_eywaedrahercar"), StringDecoder.decode("psmcietiuaLhiSWsytc"))
            } else {
                trackEvent(StringDecoder.decode("r_pg_eywaedrahercar"), StringDecoder.decode("psesycuacS"))
            }
            paidSuccess = true
            // Cancelling before the reload lets the next observer callback start fresh jobs.
            cancelJobs()
            viewModel!!.loadRewards(0)
            AppUtils.videoPicReviewer = false
            payLayout?.setVisibleOrGone(false)
            EventBus.post(ValueBox(4131, false))
        } else if (AppUtils.videoPicReviewer) {
            host!!.finish()
        }
    }

    override fun bindView(parent: View) {
        iconView = parent.findViewById(R.id.dh2);
        countdownText = parent.findViewById(R.id.hf3);
        payLayout = parent.findViewById(R.id.o0x);
        payLayout?.let { btn ->
            btn.setOnClickListener(RewardClickListener(btn,this))
        }
        payAction = UserConfigProvider.getPayActionValue()
        // Only a positive pay action replaces the icon; otherwise the layout keeps its default
        // image.
        if (payAction > 0) {
            val iconRes = if (payAction > 0) R.mipmap.lt7 else R.mipmap.lpl
            iconView?.setImageResource(iconRes)
        }
    }

    /**
     * Each click disables the button and re-enables it 600 ms later through ReenableClickTask, so
     * rapid repeat taps are dropped.
     */
    class RewardClickListener(
        val btn: ConstraintLayout,
        val recharge: RechargeRewardHolder
    ) : View.OnClickListener {

        class ReenableClickTask(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            btn.setClickable(false)
            // Without cached info, a click only schedules the re-enable.
            lastRewardInfo?.let {  info ->
                val fm: FragmentManager = (recharge.lifecycleOwner as Fragment).childFragmentManager
                if (recharge.payAction > 0) {

                    val bean = EventSceneRef(EventScene.LiveGiftBag, StringDecoder.decode(""))
                    EventBus.post(ValueBox(4116, bean))
                } else {
                    val handler = ServiceLocator.getService(RechargeRewardHandler::class.java)
                    handler.showRechargeRewardDialog(fm, info)
                }
                recharge.trackEvent(StringDecoder.decode("r_eeerr_hdatrearancegnwc"), StringDecoder.decode("ccikl"))
            }
            btn.postDelayed(ReenableClickTask(btn), 600)
        }
    }

    object PayLauncher {
        /**
         * Returns false while the stored first-time flag is true, for interviewees, or when the
         * live session is not ready. It also returns false when the current activity is blocked,
         * or is not a LiveRoomActivity while the session count is zero or less. Otherwise it shows
         * the dialog and returns true, including when no current activity is tracked.
         */
        fun canShowPay(host: FragmentActivity,scene: EventScene): Boolean {
            if (UserManager.store.getPreferences()
                    .getBoolean(StringDecoder.decode("huo_dcsdenam"), true) || InterviewChecker.isCurrentUserInterviewee() || !AppUtils.isLiveSessionReady()
            ) {
                return false
            } else {
                ActivityTracker.currentActivity?.let { current ->
                    if (current !is LiveRoomActivity && AppUtils.sessionCount <= 0 || ActivityHelper.isActivityBlocked(
                            current
                        )
                    ) {
                        return false
                    }
                }
                showPayDialog(host.supportFragmentManager, scene)
                return true
            }
        }

        fun canShowLiveRoomPay(host: FragmentActivity): Boolean {
            return canShowPay(host, EventScene.LiveRoomPay)
        }

        /**
         * With a positive session count, a zero pay action and the feature check off, it opens the
         * reward dialog for lastRewardInfo and does nothing if that is null; every other case
         * posts code 4116 carrying the scene.
         */
        fun showPayDialog(fm: FragmentManager, scene: EventScene) {
            if (AppUtils.sessionCount > 0 && UserConfigProvider.getPayActionValue() == 0 && !FeatureChecker.checkFeatureEnabled()) {
                lastRewardInfo?.let{
                    val handler = ServiceLocator.getService(
                        RechargeRewardHandler::class.java
                    )
                    handler.showRechargeRewardDialog(fm, it)
                }
            } else {
                val bean = EventSceneRef(scene, StringDecoder.decode(""))
                EventBus.post(ValueBox(4116, bean))
            }
        }
    }

}
