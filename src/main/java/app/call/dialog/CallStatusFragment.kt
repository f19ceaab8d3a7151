/*
 * Drives the in-call status screen: it binds the call controls, wires their taps to forwardEvent
 * and analytics, and runs a low-balance pay guide alongside the call timer. EventBus subscribers
 * move guideState between four decoded states. Each move goes through setGuideState, which writes
 * a SessionConfig entry, and reportCallState picks its analytics event from whichever state is
 * current. The fields guideShown, payPending, pausedSecond and targetSecond are shared between the
 * click handlers, the subscribers and the one-shot ReportConfig listener. handleEvent routes call
 * messages from the parent and starts the timer at most once, guarded by timerStarted.
 */
package app.call.dialog

import params.EventParams
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.context3.AppContext.ContextAccessor as AppContext
import app.call.message.LazyStore
import giftevent.GiftUpdateEvent as MsgCallNotBalanceClick
import app.calldialog.CallListener
import app.message2.RequestSender as CallStateSender
import app.calltask.SessionConfig
import config.FeatureState as ChatMessageHelper
import app.core4.ActivityTracker
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.DensityUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.EventBus
import app.events6.BufferedSharedFlow
import app.events7.EventChannels
import app.image5.ImageLoader
import app.listeners.ListRequest
import app.live.ctrl.ValueBox
import app.live.notice.LevelBonusCmd
import app.model.data.MsgBalanceNotEnough
import app.model.data.PagedFlagState
import app.model.data.PagedListRequest
import app.model.data.PayStatusMsg
import app.model.data.RandomMatchEvent
import app.permission.PermissionUtils
import app.prefs3.AppPrefs
import app.reporting.ReportConfig
import app.reporting.VideoChatManager
import app.settings4.CallScene
import app.settings4.RemoteConfig2
import app.settings5.NoOpSetting
import app.message2.AnalyticsTracker as StatReporter
import StringDecoder.StringDecoder.decode
import app.ui12.KvStore
import app.user3.UserManager
import app.util.layout.LayoutMeasureHelper
import app.text.LogChain as TextBuilders
import org.greenrobot.eventbus.Subscribe
import app.home.live.room.ui.LiveRoomActivity
import log.api.Analytics

import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.netease.nim.base.common.util.NetworkUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

/**
 * Subscriber methods below all run on the main thread, so the shared mutable fields are only
 * touched there except where a coroutine or flow emission is launched explicitly.
 */
@BindEventBus
open class CallStatusFragment : CallChatFragment() {

    var ibExpand: CheckBox? = null
    var ibLocal: CheckBox? = null
    var balanceView: View? = null
    var vPay: View? = null
    var ivRetry: ImageView? = null
    var ivRate: ImageView? = null
    var layoutChart: LinearLayout? = null
    var ivChart: ImageView? = null
    var tvChart: TextView? = null
    var animEffectView: AnimEffectView? = null
    /**
     * True while the low-balance guide is active. It gates the pay tap on tvChart and the pay
     * launch in the ReportConfig listener; onPayFinish and guide mark 3 clear it.
     */
    var guideShown = false
    /**
     * The setter is renamed because the generated property setter would have the same JVM
     * signature as the explicit setGuideState(String) below; callers should use that method so
     * SessionConfig is updated too.
     */
    @set:JvmName("assignGuideState")
    var guideState: String = decode("recover")
    /**
     * Read here only by onBalanceNotEnough, where a value under 61 hides the balance view during a
     * random match.
     */
    var timeLeft = 0
    /**
     * Chronometer second at which the current guide phase targets its end, for example 50 elapsed
     * plus cmd.sec 60 gives 110; reset to 0 when the guide ends.
     */
    var targetSecond = 0
    /**
     * Set when a payment status with code 0x6001 arrives, and consumed exactly once by whichever
     * of onPayFinish or guide mark 3 runs first, so the success report is not logged twice.
     */
    var payPending = false
    /**
     * Chronometer second captured at guide mark 2; reportCallState subtracts it to get seconds
     * spent in that phase.
     */
    var pausedSecond = 0
    var callEnded = false
    var ibPermission : CheckBox? = null
    var clContent: ConstraintLayout? = null
    var tvTitle : TextView? = null
    var ivMirror: ImageView? = null
    var ivGuide: ImageView? = null
    var avatarContainerView: View? = null
    /**
     * Evaluated once when the fragment is constructed; setGuideState uses it as the SessionConfig
     * key for the recover state.
     */
    val recoverKey = SessionConfig.effectiveValue()
    val videoChatManager = VideoChatManager()
    var soundEnabled = true
    var job: Job? = null
    /**
     * Kept so onDestroy can unregister the listener if it never fired.
     */
    private var reportListener: CallListener? = null

    final override fun onCallStart() {
        updateRetryIconVisibility()
    }

    override fun getLayoutId(): Int = R.layout.m6n

    /**
     * Starts the call clock exactly once; later calls return early once timerStarted is set. The
     * chronometer runs but stays hidden while the avatar container is shown.
     */
    open fun startCallTimer() {
        Logger.i(decode("UoprltanlemeVensdoCioC"), decode("vneoVdtedococeiuc Sni"))
        if (timerStarted.get()) {
            Logger.i(decode("UoprltanlemeVensdoCioC"), decode("vnet ieconcrn erdoicuueVtdSo"))
            return
        }
        timerStarted.set(true)
        chronometer?.let {
            it.visibility = View.GONE
            // Setting base to the current elapsed realtime makes the chronometer count from zero
            // at this moment.
            it.base = SystemClock.elapsedRealtime()
            it.running = true
            it.updateRunning()
        }
        avatarContainerView?.visibility = View.VISIBLE
        chronometer?.setOnChronometerTickListener(ListRequest(this, 5))

        forwardEvent(decode("all"), decode("cunsctcSenoces"), true)

        forwardEvent(decode("boocn_ecefenrt"), decode("bntPiCirweiwoVVcoohecfeneewSdiervte"), true)

        if (AppUtils.isCurrentUserInterviewee().not()) {
            hostActivity?.let {
                it.lifecycle.coroutineScope.launch {
                }
            }
        }

        val activity = hostActivity
        if (activity != null && !AppUtils.isCurrentUserInterviewee() &&
            PermissionUtils.hasPermissions(activity, decode("apoAe.rsRmEidn.oMAndisiCr"))
                .not()
        ) {
            activity.lifecycle.coroutineScope.launch {
            }
        }
        // The room id is overwritten with one of two decoded values depending on whether the
        // permission is held, and that id is then passed to the sender.
        callRoom?.let {
            it.roomId = decode(if (hasCallPermission()) "opne" else "csoel")
            CallStateSender.sendTripleHeWithOptions(null, it.roomId, null, 5)
        }
    }

    /**
     * Returns false when there is no host activity, so callers treat a detached fragment as
     * lacking the permission.
     */
    fun hasCallPermission(): Boolean {
        return hostActivity?.let { PermissionUtils.hasPermissions(it, decode("apoAe.rsRmEidn.oMAndisiCr")) }
            ?: false
    }

    /**
     * Shows the retry icon when the stored boolean flag is set, or when feature A is enabled and
     * either the peer or the current user is an exotic anchor; otherwise hides it.
     */
    fun updateRetryIconVisibility() {
        val isExoticRelanded = (ChatMessageHelper.isFeatureAEnabled() &&
                (peerUserInfo?.isExoticAnchor == true ||
                        UserManager.getCurrentUser()?.isExoticAnchor == true))
        if (NoOpSetting.store.getBoolean(decode("onpl_oaarsinettn"), false) ||
            isExoticRelanded
        ) {
            ViewUtils.show(ivRetry)
        } else {
            ViewUtils.hide(ivRetry)
        }
    }

    /**
     * All view lookups happen here, so if the view is null the early return leaves every view
     * field null, and each later access uses safe calls for that reason.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        val v = view
        if (v == null) {
            Logger.e(decode("UoprltanlemeVensdoCioC"), decode("r  eoo ltwserVlnoliipVuont tiaiw, eise "))
            return
        }
        ibExpand = v.findViewById(R.id.dl7)
        ibLocal = v.findViewById(R.id.dl8)
        ivRetry = v.findViewById(R.id.dld)
        updateRetryIconVisibility()

        // The sound preference defaults to true and the checkbox is synced from it, so the toggle
        // handler below starts from the persisted value.
        soundEnabled = KvStore.getBoolean(decode("s_olepnsdn_ou"), true)
        ibLocal?.isChecked = soundEnabled

        ibPermission = v.findViewById(R.id.dl_)
        balanceView = v.findViewById(R.id.hcm)
        vPay = v.findViewById(R.id.hq9)
        ivRate = v.findViewById(R.id.o46)
        tvChart = v.findViewById(R.id.hkk)
        layoutChart = v.findViewById(R.id.oei)
        ivChart = v.findViewById(R.id.o8e)
        animEffectView = v.findViewById(R.id.d76)

        clContent = v.findViewById(R.id.d0k)

        tvTitle = v.findViewById(R.id.dwq)
        ivMirror = v.findViewById(R.id.call_status_mirror)
        ivGuide = v.findViewById(R.id.call_status_guide)
        avatarContainerView = v.findViewById(R.id.call_status_avatar_container)

        // Each handler below disables its view on tap and re-enables it 600 ms later, which drops
        // repeated taps inside that window.
        vPay?.setOnClickListener { view ->
            view.isClickable = false

            Logger.i(decode("UoprltanlemeVensdoCioC"), decode("pya"))
            val ev = EventBuilder(decode("c_lccapyilal_k"))
            ev.putParam(decode("chat_id"), callState?.roomId)
            Analytics.log(ev, false, 3)

            forwardEvent(decode("pya"), decode("vioiaPyedudoA"), true)
            view.postDelayed({ view.isClickable = true }, 600)
        }

        // Taps on tvChart only trigger the pay flow while the balance guide is shown; otherwise
        // they are just debounced.
        tvChart?.setOnClickListener { view ->
            view.isClickable = false

            if (guideShown) {
                Logger.i(decode("UoprltanlemeVensdoCioC"), decode("pka olycc"))
                val ev = EventBuilder(decode("c_lp__cykccllaicolak"))
                ev.putParam(decode("chat_id"), callState?.roomId)
                Analytics.log(ev, false, 3)
                forwardEvent(decode("pya"), decode("vioiaPyedudoA"), true)
            }
            view.postDelayed({ view.isClickable = true }, 600)
        }

        ibExpand?.setOnClickListener { view ->
            view.isClickable = false

            Logger.i(decode("UoprltanlemeVensdoCioC"), decode("muet"))
            // Forwards the checkbox state after the tap has already toggled it.
            forwardEvent(decode("vda_uoedioi"), decode("veieuMdto"), ibExpand?.isChecked)
            view.postDelayed({ view.isClickable = true }, 600)
        }

        ibLocal?.setOnClickListener { view ->
            view.isClickable = false

            // The toast is picked from the state before the flip, then the flag is inverted,
            // logged and persisted.
            ToastHelper.show(if (soundEnabled)
                R.string.j_y else R.string.j_z)
            soundEnabled = !soundEnabled
            TextBuilders.logWithFlag(StringBuilder().append(decode("smee clSaeEtns:flumIflbE t")),
                soundEnabled, decode("UoprltanlemeVensdoCioC"))

            KvStore.putValue(soundEnabled, decode("s_olepnsdn_ou"))
            val payload = Any()
            // An empty object is emitted on the shared buffer as a change signal; listeners must
            // read the new value from KvStore, not from the payload.
            BufferedSharedFlow.scope.launch { EventChannels.objectEvents.buffer.emit(payload) }
            view.postDelayed({ view.isClickable = true }, 600)
        }

        ivRetry?.setOnClickListener { view ->
            view.isClickable = false

            // Without a network connection only a toast is shown.
            if (!NetworkUtil.isNetAvailable(AppContext.getContext())) {
                ToastHelper.show(R.string.qxy)
            } else {
                lifecycleScope()?.launch(Dispatchers.IO) {
                }
            }
            view.postDelayed({ view.isClickable = true }, 600)
        }
        // Posts a sticky event with code 32770 and hides the content panel after the tap.
        ClickUtils.setDebouncedClick(clContent) {
            EventBus.postSticky(MsgCallNotBalanceClick(32770, null))
            ViewUtils.hide(clContent)
        }

        // Interviewees skip the permission checkbox setup entirely, so ibPermission keeps its
        // layout visibility and has no click handler.
        val isInterviewee = AppUtils.isCurrentUserInterviewee()
        if (isInterviewee) return

        val activity = hostActivity
        activity?.let {
            it.lifecycle.coroutineScope.launch {
                val callNotBalance = LazyStore.fetchFromStore()

                // The permission checkbox is shown only when the stored flag is true; the mirror
                // icon then follows the current permission state.
                ibPermission?.visibility = if (callNotBalance) View.VISIBLE else View.GONE
                if (callNotBalance) {
                    ivMirror?.visibility = if (hasCallPermission()) View.VISIBLE else View.GONE
                    ibPermission?.setOnClickListener { view ->
                        view.isClickable = false

                        Logger.i(decode("UoprltanlemeVensdoCioC"), decode("cmnei ccepl arkoa"))
                        val ac = hostActivity
                        // Without the permission, the first tap requests it with code 10071 and
                        // later taps open app settings, decided by whether the tips flag was
                        // stored in onRequestPermissionsResult.
                        if (ac != null && !hasCallPermission()) {
                            if (!AppPrefs.isTipsShown()) {
                                StatReporter.report(decode("call"), decode("shwo"))
                                PermissionUtils.requestPermissions(ac,
                                    ac.getString(R.string.qwo),
                                    10071,
                                    decode("apoAe.rsRmEidn.oMAndisiCr"))
                            } else {
                                PermissionDialogUtils.openAppSettings(ac)
                            }

                            // A CheckBox toggles itself before its click listener runs, so this
                            // reverts that toggle until the permission is really granted and
                            // restoreCheckState sets it.
                            ibPermission?.let {
                                it.isChecked = !it.isChecked
                            }
                        } else {
                            // With the permission held, the checked state is forwarded, defaulting
                            // to true if the view is gone.
                            forwardEvent(decode("vedoi"), decode("oreaeaCpmn"), ibPermission?.isChecked ?: true)
                        }
                        view.postDelayed({ view.isClickable = true }, 600)
                    }
                }
            }
        }
    }


    /**
     * Registers a one-shot listener that removes itself on its first event, and it acts only if
     * the balance guide is showing at that moment.
     */
    final override fun onActivityCreated() {
        super.onActivityCreated()
        ReportConfig.listeners.add(object : CallListener {
            override fun onEvent() {
                ReportConfig.listeners.remove(this)
                if (guideShown) {
                    Logger.d(decode("UoprltanlemeVensdoCioC"),
                        decode("csanlb dhe=saillbFhOInvrclineea") + callState?.roomId)
                    val ev = EventBuilder(decode("ng_ehonugto_em"))
                    ev.putParam(decode("epyee_tvtn"), decode("sh_dswuoolh"))
                    Analytics.log(ev, false, 3)
                    val state = callState
                    // remote uid
                    val remoteUid = state?.callerId

                    // is random mode
                    val isRandomMode = state?.extraInfo?.callScene == CallScene.MeetMatch

                    //check result
                    val checkResultE : String = state?.extraInfo?.callTagId ?: decode("")
                    // channel name
                    val channelName = state?.roomId ?: decode("")

                    val hostActivity = ActivityTracker.findTopActivityDefault()
                    val userInfo: UserProperties? = UserManager.getCurrentUser()
                    LayoutMeasureHelper.putPrefixedValue("nhecnEscatM lghnueImloanleecoo=G hCddk", channelName,
                        Logger, decode("CipylDroPaeHellalga"))
                    // Payment is launched only with a top activity and a logged-in user who is
                    // neither an anchor nor an interviewee; otherwise only the first analytics
                    // event above is logged.
                    if (!(hostActivity == null || userInfo == null || userInfo.isAnchor || userInfo.isInterviewee)) {
                        Logger.d(decode("CipylDroPaeHellalga"), decode("cdocDwaoyelekhSheaiNgP"))
                        val payEv = EventBuilder(decode("ng_ehonugto_em"))
                        payEv.putParam(decode("epyee_tvtn"), decode("pa_ohyws"))
                        Analytics.log(payEv, false, 3)
                        val payExtraInfo = PayExtraInfo()
                        payExtraInfo.payFromMeetMatchFinish = isRandomMode
                        payExtraInfo.callTagId = checkResultE
                        payExtraInfo.callChannelId = channelName
                        PaymentLauncher.launchPayment(hostActivity, payExtraInfo,
                            EventScene.NotEnoughGemsBannerByServer, remoteUid)
                    }
                }
            }
        }.also { reportListener = it })
    }

    /**
     * Picks the analytics event from the current guideState and tags it with the given action,
     * room id and chronometer seconds; the recover state logs nothing.
     */
    fun reportCallState(action: String) {
        val st = guideState
        when (st) {
            decode("lats") -> {
                val sendAcid = callState?.roomId ?: decode("")
                val time = chronometer?.second?.toString() ?: "0"
                val ev = EventBuilder(decode("ctra1hl_ln_c_eaimegsar_l"))
                EventParams.putPair("et_netcnoavi", ev, action, "c_atgdlli_a", sendAcid)
                ev.putParam(decode("cealitlm_"), time)
                Analytics.log(ev, false, 3)
            }
            decode("saohwd") -> {
                // Seconds spent since guide mark 2, for example a chronometer at 130 with
                // pausedSecond 100 reports 30.
                val sec = ( (chronometer?.second ?: 0L) - pausedSecond).toString()
                val callId = callState?.roomId ?: decode("")
                val callTime = chronometer?.second?.toString() ?: "0"
                val ev = EventBuilder(decode("cd_a05slnel_s"))
                EventParams.putPair("et_netcnoavi", ev, action, "c_atgdlli_a", callId)
                EventParams.putPair("sldm_aclinet_e", ev, sec, "cealitlm_", callTime)
                Analytics.log(ev, false, 3)
            }
            decode("snohapydu_a_w") -> {
                val sendAcid = callState?.roomId ?: decode("")
                val time = chronometer?.second?.toString() ?: "0"
                val ev = EventBuilder(decode("flreacel_"))
                EventParams.putPair("et_netcnoavi", ev, action, "ci_daenhln", sendAcid)
                ev.putParam(decode("cealitlm_"), time)
                Analytics.log(ev, false, 3)
            }
            decode("recover") -> {
            }
        }
    }

    /**
     * Stores the state and writes 1 to SessionConfig under a key chosen per state; the recover
     * state uses recoverKey, and an unknown state is stored without any SessionConfig write.
     */
    fun setGuideState(state: String) {
        guideState = state
        when (state) {
            decode("lats") -> SessionConfig.update(null, decode("lntl_m1iasac_l"), 1)
            decode("saohwd") -> SessionConfig.update(null, decode("f__rlales0ec5"), 1)
            decode("snohapydu_a_w") -> SessionConfig.update(null, decode("flreacel_"), 1)
            decode("recover") -> SessionConfig.update(null, recoverKey, 1)
        }
    }
    /**
     * Re-checks the permission on the main thread and checks the box and shows the mirror only
     * when both the permission and the stored flag hold; it never unchecks.
     */
    fun restoreCheckState() {
        if (AppUtils.isCurrentUserInterviewee()) return
        val activity = hostActivity
        activity?.let {
            // Main.immediate runs the block right away when already on the main thread, so the
            // view updates are not deferred when called from onResume.
            it.lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
                val isPermissionGranted = hasCallPermission()

                if (isPermissionGranted) {
                    val callNotBalance = LazyStore.fetchFromStore()

                    if (callNotBalance) {
                        ivMirror?.visibility = View.VISIBLE
                        ibPermission?.isChecked = true
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCalLWait(msg: PagedListRequest) {
        // The toast is shown only when the message belongs to the current room.
        if (msg.value == callState?.roomId) {
            ToastHelper.show(R.string.j_m)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payEvent(msg: PayStatusMsg) {
        // Only status code 0x6001 marks a pending payment; the report uses whichever guide state
        // is current.
        if (msg.code == 0x6001) {
            payPending = true
            reportCallState(decode("creaetore_rd"))
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(ce: PagedFlagState) {
        // A false flag is ignored entirely.
        if (ce.flag) {
            try {
                // The success report is sent only if a pending payment was recorded, and the flag
                // is cleared so mark 3 does not repeat it.
                if (payPending) {
                    payPending = false
                    reportCallState(decode("pecucs_yssa"))
                }
                setGuideState(decode("recover"))
                callEnded = true
                guideShown = false

                tvChart?.visibility = View.GONE
                ivGuide?.visibility = View.GONE
                balanceView?.visibility = View.GONE
            } catch (e: Exception) {
                Logger.i(decode("UoprltanlemeVensdoCioC"), decode("scplxreoeint nco lioc"))
            }
            // These forwards run even if the reset above threw, since they sit outside the try.
            forwardEvent(decode("usre"), decode("uurscyaSeescPs"), true)
            forwardEvent(decode("vedoi"), decode("ctaeipUodn"), true)
        }
    }
    /**
     * The elvis returns inside the argument list exit the whole method, so with no host activity
     * or chart view neither the icon nor the animation is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyUpdate(msg: LevelBonusCmd) {
        ImageLoader.loadImageWithDefaults(
            hostActivity ?: return,
            ivChart ?: return,
            msg.levelIcon,
            null,
            null,
            null,
            null,
            120
        )
        hostActivity?.let {
            // The score text is drawn white at 10 dp converted to pixels for the host activity's
            // density.
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = DensityUtils.dpToPx(it, 10f).toFloat()
            }
            animEffectView?.loadAnimation(1,
                decode("smc_giyigtraneaa.iv_emvo_naicvss/l").hashCode().toString(),
                AnimEffectView.PathUtils.withPrefix(decode("smc_giyigtraneaa.iv_emvo_naicvss/l")),
                true,
                AnimEffectView.TextItem(decode("suhhiz"),
                    "+${msg.addScore}",
                    textPaint,
                    Layout.Alignment.ALIGN_CENTER,
                    1)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceNotEnough(msg: MsgBalanceNotEnough) {
        balanceView?.let { view ->
            val randomMatch = callState?.extraInfo?.randomMatch ?: false
            // During a random match the balance view is hidden when timeLeft is 60 or less, for
            // example 45 hides it and 90 shows it; outside random matches it is always shown.
            view.visibility = if (randomMatch && timeLeft < 61) View.GONE else View.VISIBLE
        }
        forwardEvent(decode("vda_uoedioi"), decode("nhoEuotgn"), true)
        // Setting this enables the pay tap on tvChart and the pay launch in the ReportConfig
        // listener.
        guideShown = true
        val ev = EventBuilder(decode("ng_ehonugto_em"))
        ev.putParam(decode("epyee_tvtn"), decode("ntfoyi"))
        Analytics.log(ev, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lastMinuteGuidePay(cmd: LastMinuteGuidePayCmd) {

        // Each mark calls setGuideState before reportCallState so the report is logged for the new
        // phase; marks other than 1 to 4 are ignored.
        when (cmd.mark) {
            1 -> {

                setGuideState(decode("lats"))
                reportCallState(decode("shwo"))
                guideShown = true
                // Target is the current chronometer second plus cmd.sec, for example 50 plus 60
                // gives 110.
                targetSecond = ((chronometer?.second ?: 0L).toInt() + cmd.sec)


                ivGuide?.visibility = View.GONE
            }
            2 -> {
                loadAvatar()
                // The pause point is captured before the state change so the later report in that
                // phase measures from here.
                pausedSecond = (chronometer?.second ?: 0L).toInt()
                setGuideState(decode("saohwd"))
                reportCallState(decode("shwo"))
                targetSecond = pausedSecond + cmd.sec
                ivGuide?.visibility = View.VISIBLE
            }
            // Ends the guide: reports a pending payment once, returns to the recover state, clears
            // the target and hides the guide and action views.
            3 -> {
                callEnded = true
                if (payPending) {
                    payPending = false
                    reportCallState(decode("pecucs_yssa"))
                }
                setGuideState(decode("recover"))
                guideShown = false
                targetSecond = 0

                ivGuide?.visibility = View.GONE
                setActionVisible(false)
            }
            4 -> {
                // This phase is skipped entirely unless the remote flag is on, leaving the state
                // unchanged.
                if (!RemoteConfig2.showNewBadge) return
                loadAvatar()
                setGuideState(decode("snohapydu_a_w"))
                reportCallState(decode("shwo"))
                tvChart?.text = AppResources.getString(R.string.j5p)
                setActionVisible(true)
                ivGuide?.visibility = View.VISIBLE

                hostActivity?.let {
                    videoChatManager.openVideoChat(it, decode("fdreacer_")) {
                    }
                }
            }
        }
    }

    fun setActionVisible(visible: Boolean) {
        tvChart?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Re-syncs the permission checkbox, which covers returning from the app settings screen opened
     * by the permission tap.
     */
    final override fun onResume() {
        super.onResume()
        restoreCheckState()
    }

    /**
     * Unregisters the one-shot listener if it has not fired yet, so it cannot launch payment after
     * the fragment is gone.
     */
    override fun onDestroy() {
        reportListener?.let { ReportConfig.listeners.remove(it) }
        reportListener = null
        super.onDestroy()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, grantedList: Array<String>, reusltList: IntArray) {
        super.onRequestPermissionsResult(requestCode, grantedList, reusltList)
        when(requestCode) {
            // 10071 matches the request made by the permission checkbox; storing the tips flag
            // makes the next tap without permission open settings instead of asking again.
            10071 -> {
                AppPrefs.setTipsShown()
                restoreCheckState()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        callRoom?.let {
            it.viewModelScope.launch {
            }
        }
        hostActivity?.let {
            it.lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            }
        }
    }

    /**
     * 消息接收处理
     */
    override fun handleEvent(type: String, eventName: String, params: Any?): Boolean {
        // Every event is logged before the type filter, so ignored types still appear in the log;
        // the return value tells the caller whether the event was consumed.
        logEvent(type, eventName, params)
        // 仅处理 user / anchor_user / all 类型的消息
        if (type != "user" && type != "anchor_user" && type != "all") return false
        when (eventName) {
            // Three different events start the timer; since startCallTimer returns early once
            // started, whichever arrives first wins and the rest only log or forward.
            decode("uoeewnrvtdiIreseVi") -> {
                startCallTimer()
                forwardEvent(decode("inonicgm"), decode("iwewVieoedietverVwnirPvei"), true)
                return true
            }
            decode("ferrisemiVFotad") -> {
                var ev = EventBuilder(decode("orfas_m_sorpeprerttnifu__ee"))
                ev.putParam(decode("chat_id"), callState?.roomId)
                ev.putParam(decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
                Analytics.log(ev, false, 3)
                startCallTimer()
                return true
            }
            decode("feesadFerrDdtdoiiemVco") -> {
                var ev = EventBuilder(decode("orfads_mdetcesonrorpipf_eere_du__te"))
                ev.putParam(decode("chat_id"), callState?.roomId)
                ev.putParam(decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
                Analytics.log(ev, false, 3)
                startCallTimer()
                return true
            }
            // Reports a close action using the guide state current at that moment.
            decode("hnuapg") -> {
                reportCallState(decode("csoel"))
                return true
            }
            // The random match event is posted only if the timer had started, i.e. the call
            // actually connected.
            decode("psihgiFane") -> {
                if (ActivityTracker.hasActivityOfClass(LiveRoomActivity::class.java)) {
                    EventBus.post(
                        ValueBox(
                            4098,
                            decode("flrmacol_")
                        )
                    )
                }
                if (timerStarted.get()) {
                    if (callState?.extraInfo?.randomMatch == true) {
                        EventBus.post(RandomMatchEvent())
                    }
                }
                return true
            }
            // Consumed without any action so it is not treated as unhandled.
            decode("uoeidrdesioJVne") -> {
                return true
            }
        }
        return false
    }
}
