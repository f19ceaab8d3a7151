/*
 * Base presenter for a live room that owns one RTC pusher: initEngine builds it on demand,
 * updateRoomConfig joins the channel, and leaveChannel, releaseEngine or resetRoom tear it down.
 * Engine events arrive through the engineCallback object. Errors set lastErrorCode and can reset
 * the room, success codes are posted to mainHandler, and stats go to two reporters that onBind
 * starts and onRelease flushes. Shared flags such as roomConfig, stopped, localPublishing,
 * lastErrorCode and micEnabled decide what onResumed and the delayed restart and reconnect tasks
 * do. Many entry points return early while roomConfig is null. Subclasses plug in through open
 * hooks, and each hook passes on to a second name.
 */
package app.live.room3

import feature.ComponentRegistry
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.prirerex.lite.vibe.app.pusher.cmm_interface.LiveCommonConfig
import com.prirerex.lite.vibe.app.pusher.cmm_interface.LivePushConfig
import com.prirerex.lite.vibe.app.pusher.cmm_interface.PushLog
import com.prirerex.lite.vibe.app.pusher.cmm_interface.VideoConfig

import io.agora.rtc2.IRtcEngineEventHandler

import app.live.listeners.SessionTracker as AppUtils
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.core.CoroutineLauncher as KotlinCoroutineLauncher
import StringDecoder.StringDecoder
import app.config15.ConfigReader
import app.core4.AppResources
import app.device2.DeviceIds as ContextHelper
import app.core4.Logger
import app.core4.ToastHelper
import service.Services
import app.event2.AppEventBus
import org.greenrobot.eventbus.Subscribe
import app.face.FaceState
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox as EngineEvent
import app.live.listeners.SessionTracker
import app.live.listeners.ListenerRegistry
import app.live.manager.RoomLiveManager
import app.live.model2.ParamBinding
import app.live.rtc.RtcManager
import app.live.rtc.RtcModule
import app.live6.AgoraPusher
import app.liveroom.model.LiveRoomInfo2
import app.liveroom.model.NotificationCmdFailure
import app.liveroom.model.NotificationCmdSuccess
import app.model.data.AuthError
import app.live.ctrl.ValueBox
import app.model7.TaggedValueB
import app.core4.Logger as Analytics
import app.pushlog.CallState
import app.ui12.AppReporter
import app.lifecycle.LifecycleScopes
import app.lifecycle.ViewModelScopes
import app.state9.FetchAppInfoJob
import app.state9.RoomInfoLoader
import app.state9.StateViewModel
import app.stats.RttStats
import app.stats3.StatsReporter.NamedStatsTimer
import app.stats3.StatsReporter.StatsTimer
import app.stats3.dispatch.DispatchTask
import app.ui12.FeatureFlags
import app.util8.AppUtils as AppFlavor
import app.dispatch2.AppUtils as CurUserManager
import app.user3.UserManager

import java.io.File

import org.greenrobot.eventbus.ThreadMode

/**
 * Passes the anchor view, lifecycle owner and visibility flag straight to RoomPresenter. The
 * presenter registers itself in ComponentRegistry on construction and stays there until onRelease.
 */
abstract class LivePusherBase(prevPresenter: View, lifecycle: LifecycleOwner, isShow: Boolean) : RoomPresenter(prevPresenter, lifecycle, isShow)  {
    @JvmField var isVideoOn = false
    /**
     * Read by reconnectTask. onBackgroundEvent sets it to the event's Boolean, so a false event
     * makes the 60 s reconnect check report unless a true event arrives first.
     */
    var networkOk = true
    /**
     * Gate for most handlers here. resetRoom sets it to null, after which initEngine,
     * startLiveRoom and the event handlers do nothing.
     */
    var roomConfig: LiveRoomInfo2? = null
    /**
     * Null until initEngine creates it, and null again after resetRoom or releaseEngine. Every
     * call through it uses ?. so a missing pusher turns those calls into no-ops with null results.
     */
    var livePusher: AgoraPusher? = null

    /** The room's pusher as the subclasses read it. */
    val pusher: AgoraPusher? get() = livePusher

    /** Whether the owner is resumed (RoomPresenter.resumed); engine stats are dropped otherwise. */
    val isResumed: Boolean get() = resumed
    /**
     * Created in onBind from createRetryPolicy. It is fed per-key rtt, bitrate, delay and loss
     * values by onRtcAudioVideoStats.
     */
    var videoStatsReporter: StatsTimer? = null
    /**
     * Becomes true when local video reports resolution 3 or a positive frame rate, or when
     * leaveChannel returns 0. restartLive clears it. restartTask and restartPreview restart the
     * live while it is true.
     */
    @JvmField var localPublishing = false
    /**
     * Counts tracked failures with code 5002. Tracking happens while the count is 0, 1 or 2, so at
     * most three are tracked, and nothing here resets it.
     */
    @JvmField var retryCount = 0
    /**
     * Holds the latest engine error code, and is also written as 5005 by onLocalVideoStateChanged
     * and as -7 after a failed join. A value of 5005 makes restartTask and restartPreview call
     * restartLive.
     */
    @JvmField var lastErrorCode = 0
    /**
     * Snapshot of shouldEnableVideo taken in initEngine. It goes into both LiveCommonConfig builds
     * and gates face events.
     */
    var videoEnabled = false
    /**
     * Set by stopLive. While true, leaveChannel is skipped. restartLive, restartPreview and the
     * non-restart branch of onResumed clear it.
     */
    @JvmField var stopped = false
    var pendingRestart = false
    /**
     * Created in onBind for the current room id. onRtcStats fills it with duration and byte
     * counts.
     */
    var rtcStatsReporter: NamedStatsTimer? = null
    /**
     * Replaced in initEngine by the app id formatted with the device id. Both LiveCommonConfig
     * builds pass it as the user token.
     */
    var userToken = StringDecoder.decode("")
    /**
     * Filled by createVideoContainer in initEngine and emptied by releaseEngine. onResumed and
     * restartPreview only redraw the local view when it is set.
     */
    var localVideoContainer: ViewGroup? = null
    /**
     * The user's mic choice. applyMicMute mutes the local audio stream when this is false.
     * onLiveUtilBtnEvent flips it from the button's data.
     */
    var micEnabled = true

    /** [micEnabled] under the name the live menu reads (it finds the running pusher in [ComponentRegistry]). */
    val micOpen: Boolean get() = micEnabled

    /**
     * Registration lets other components find the running pusher. onRelease undoes it.
     */
    init {
        ComponentRegistry.instance.register(this)
    }
    /**
     * Only the first join of this presenter sends the join session event. updateRoomConfig clears
     * it afterwards.
     */
    var firstJoin = true
    /**
     * Assigned in onBind. reconnectTask, startLiveRoom, stopLive and onResumed read it, so they
     * must not run before onBind.
     */
    lateinit var viewModel: StateViewModel
    /**
     * initEngine adds this to a new pusher. resetRoom, releaseEngine and onRelease remove it
     * before the pusher goes away, so no further events reach this presenter.
     */
    val engineCallback = object : ILiveCallback {
        // Last face state that was posted. Only a change is forwarded, so repeated callbacks with
        // the same value post nothing.
        var faceDetected = false

        // The previous code is kept so that toasts, tracking and mic re-apply happen once per run
        // of equal codes. The new code is stored before the resume check, so errors are recorded
        // even in the background.
        override fun onFailed(errorcode: Int, msg: String?) {
            val previousErrorCode = lastErrorCode
            lastErrorCode = errorcode
            Logger.eLog(TAG, StringDecoder.decode("eed=rCrroo") + errorcode + StringDecoder.decode(",gs=rroeMr") + msg)
            // Errors received while not resumed are recorded but not toasted, tracked or acted on.
            if (!isResumed) return
            when (errorcode) {
                5001 -> {}

                5002 -> {
                    ToastHelper.show(AppResources.getString(R.string.jpx))
                    // Example: the first three 5002 errors (count 0, 1, 2) are tracked and raise
                    // the count to 3. Later ones only toast.
                    if (retryCount <= 2) {
                        retryCount++
                        SessionTracker.track(
                            StringDecoder.decode("lnstotnoocce_in"),
                            StringDecoder.decode("fieadl"),
                            StringDecoder.decode(
                                "LNOC_NTNOEOTSIC,"
                            ) + errorcode + StringDecoder.decode(",gs=rroeMr") + msg
                        )
                    }
                }

                5004 -> {
                    // Two 5004 errors in a row re-apply the mic state only on the first.
                    if (previousErrorCode != errorcode) {
                        applyMicMute()
                    }
                }

                5003 -> {
                    SessionTracker.track(
                        StringDecoder.decode("ihupsrtie_n"),
                        StringDecoder.decode("fieadl"),
                        StringDecoder.decode("iiegdeti nenainf l")
                    )
                    ToastHelper.show(
                        AppResources.getFormattedString(
                            R.string.jpq,
                            errorcode.toString()
                        )
                    )
                    // Drops the pusher and calls stopLiveRoomInternal, so the subclass hooks see
                    // the room end.
                    resetRoom()
                }

                5007 -> {}

                else -> {
                    Logger.eLog(TAG, StringDecoder.decode("rr eCrrodctoe ") + errorcode)
                }
            }
            // Example: codes 5001, 5001, 5002 produce two tracking events, one for each distinct
            // code.
            if (previousErrorCode != errorcode) {
                SessionTracker.track(
                    StringDecoder.decode("lvnigi"),
                    StringDecoder.decode("fieadl"),
                    StringDecoder.decode("eed=rCrroo") + errorcode + StringDecoder.decode(",gs=rroeMr") + msg
                )
            }
            lastErrorCode = errorcode
        }

        // In observer mode results are only logged. Otherwise a RoomActionRunnable carrying the
        // event and result codes is posted to mainHandler, so the handling runs there and not on
        // the engine's callback thread.
        override fun onSuccess(
            eventCode: Int,
            resultCode: Int,
            msg: String?
        ) {
            if (AppConfig.isObserverMode()) {
                Logger.eLog(
                    TAG,
                    StringDecoder.decode("ia ilc:nnltcao ") + eventCode + StringDecoder.decode(",di:u") + resultCode + StringDecoder.decode(
                        ",:caenhln"
                    ) + msg
                )
                return
            }
            mainHandler.post(RoomActionRunnable(eventCode, this@LivePusherBase, resultCode))
        }

        // Either condition counts as publishing. Setting 5005 lets restartTask or restartPreview
        // restart the live later. Example: resolution 1 at 15 fps counts as publishing.
        override fun onLocalVideoStateChanged(resolution: Int, frameRate: Int) {
            super.onLocalVideoStateChanged(resolution, frameRate)
            if (!isResumed) return

            if (resolution == 3 || frameRate > 0) {
                localPublishing = true
                lastErrorCode = 5005
            }
        }

        // Goes through onRemoteVideoMute, which by default calls the muteRemoteVideo hook with the
        // uid as position.
        override fun onUserMuteVideo(uId: Int, muted: Boolean) {
            super.onUserMuteVideo(uId, muted)
            this@LivePusherBase.onRemoteVideoMute(uId, muted)
            Logger.iLog(TAG, StringDecoder.decode("oturoe u:desUMidiVne") + uId + StringDecoder.decode(",muted:") + muted)
        }

        override fun onUserMuteAudio(uId: Int, muted: Boolean) {
            super.onUserMuteAudio(uId, muted)
            Logger.iLog(TAG, StringDecoder.decode("oturoe u:desUMudiAni") + uId + StringDecoder.decode(",muted:") + muted)
        }

        // Builds four entries keyed by the reporter's own key names, with the reserved slot fixed
        // at 0.0. A DispatchTask is posted only while the dispatcher is active, which onBind sets
        // and onRelease clears.
        override fun onRtcStats(duration: Double, txBytes: Double, rxBytes: Double) {
            if (!isResumed) return

            val reporter = rtcStatsReporter
            if (reporter != null) {
                Analytics.log(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("p(uhtasaD") + duration + StringDecoder.decode(", ") + 0.0 + StringDecoder.decode(", ") + txBytes + StringDecoder.decode(", ") + rxBytes + ")")
                val map = LinkedHashMap<String, Double>()
                map[reporter.durationKey] = duration
                map[reporter.reservedKey] = 0.0
                map[reporter.txKey] = txBytes
                map[reporter.rxKey] = rxBytes
                val dispatcher = reporter.dispatcher
                if (dispatcher.active) {
                    dispatcher.handler.post(DispatchTask(dispatcher, map))
                }
            }
        }

        // A negative rtt is logged and kept out of RttStats.samples but is still sent to the
        // reporter. Example: rtt -1 gives -1.0 in the map. Values are nested under statsKey, so
        // each key keeps its own set of four.
        override fun onRtcAudioVideoStats(statsKey: String, rtt: Int, bitrate: Int, delay: Int, lostR: Int) {
            if (!isResumed) return

            if (rtt >= 0) {
                RttStats.samples.add(rtt)
            } else {
                Logger.eLog(StringDecoder.decode("xtrStt-psctaeshRRo"), StringDecoder.decode("berrret otira ") + rtt)
            }
            val reporter = videoStatsReporter
            if (reporter != null) {
                val rttValue = rtt.toDouble()
                val bitrateValue = bitrate.toDouble()
                val delayValue = delay.toDouble()
                val lossValue = lostR.toDouble()
                Analytics.log(
                    StatsTimer.TAG,
                    StringDecoder.decode("p(uhtasaD") + statsKey + StringDecoder.decode(", ") + rttValue + StringDecoder.decode(", ") + bitrateValue + StringDecoder.decode(", ") + delayValue + StringDecoder.decode(", ") + lossValue + ')'
                )
                val map = LinkedHashMap<String?, Map<String, Double>>()
                val values = LinkedHashMap<String, Double>()
                values[reporter.rttKey] = rttValue
                values[reporter.bitrateKey] = bitrateValue
                values[reporter.delayKey] = delayValue
                values[reporter.lossKey] = lossValue
                map[statsKey] = values
                val dispatcher = reporter.dispatcher
                if (dispatcher.active) {
                    dispatcher.handler.post(DispatchTask(dispatcher, map))
                }
            }
        }

        // Only when video was enabled at init and the state changed. Then ValueBox 20481 is posted
        // and the global FaceState is updated before the local copy.
        override fun onFacePositionChanged(x: Int, y: Int, hasFace: Boolean) {
            super.onFacePositionChanged(x, y, hasFace)
            if (videoEnabled && faceDetected != hasFace) {
                AppEventBus.post(ValueBox(20481, hasFace))
                FaceState.hasFace = hasFace
                faceDetected = hasFace
                Logger.eLog(TAG, StringDecoder.decode("osasao nihchctFiaCFdnoPne=egea") + hasFace)
            }
        }

        // RtcManager.sessionState keeps the highest total volume seen. Speakers are posted only
        // above 15 when not in observer mode and before the session reports live ready. Example:
        // 20 posts and 10 does not.
        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            if (totalVolume > RtcManager.sessionState) {
                RtcManager.sessionState = totalVolume
            }
            if (totalVolume > 15 && !AppConfig.isObserverMode() && !SessionManager.getInstance().isLiveReady) {
                AppEventBus.post(TaggedValueB(77836, speakers))
            }
        }

        // Forwards to the onRelayStateChanged hook.
        override fun onChannelMediaRelayStateChanged(p0: Int, p1: Int) {
            super.onChannelMediaRelayStateChanged(p0, p1)
            onRelayStateChanged(p0, p1)
        }
    }

    /**
     * Posted 60 s after a false background event. If networkOk is still false when it runs, it
     * toasts and sets errorCodeEvent to 20. onBackgroundEvent removes any queued copy before
     * posting, and onRelease clears it.
     */
    val reconnectTask = Runnable {
        if (!networkOk) {
            ToastHelper.show(AppResources.getString(R.string.qxy))
            viewModel.errorCodeEvent.setValue(20)
            SessionTracker.sendEvent(StringDecoder.decode("pmuhorso_"), StringDecoder.decode("nre_rrtoe"))
        }
    }
    /**
     * Posted 2 s after restartPreview in onResumed. stopLive removes it so that a stop is not
     * undone. It restarts only when publishing was seen or the last code is 5005.
     */
    @JvmField val restartTask = Runnable {
        Logger.eLog(
            TAG,
            StringDecoder.decode("ches,ucbnuPRaehnkl") + localPublishing + StringDecoder.decode("\uff0crmrseCrEodaLot=") + lastErrorCode
        )
        if (localPublishing || lastErrorCode == 5005) {
            restartLive()
        }
    }

    /*
     * The subclasses name the same hooks differently (LiveRoomView: shouldEnableVideo, startPushing,
     * onEngineReleased, createVideoContainer, checkLocalPreview; PartyRoomPresenter: isRoomActive,
     * onPartyStart, onPartyEnd, createOverlayView, muteRemoteVideo, observeLiveRoom, resetMuteState,
     * refreshLocalVideo, initViewModel), so each hook here passes on to the other names.
     */
    open fun shouldEnableVideo(): Boolean = isRoomActive()

    /**
     * Default false, so video stays off unless a subclass overrides this or shouldEnableVideo.
     */
    open fun isRoomActive(): Boolean = false

    /** Run when the app comes back to the foreground. */
    open fun initEngineStop() {
        // Calls both names in turn, so a subclass overriding either one is run.
        startPushing()
        onPartyStart()
    }

    open fun startPushing() {}

    open fun onPartyStart() {}

    /** Run by resetRoom once the pusher is dropped. */
    open fun stopLiveRoomInternal() {
        // Called after resetRoom has already released the pusher, so hooks must not expect
        // livePusher to be set.
        onEngineReleased()
        onPartyEnd()
    }

    open fun onEngineReleased() {}

    open fun onPartyEnd() {}

    /**
     * With both defaults the result is null. initEngine then passes hasContainer false and
     * onResumed skips the layout hook.
     */
    open fun createVideoContainer(): ViewGroup? = createOverlayView()

    open fun createOverlayView(): ViewGroup? = null

    /** Run once the engine has been set up, for a local preview that waited for it. */
    open fun checkLocalPreview() {}

    /**
     * Reached through observeRoomInfo after RoomPresenter's own handling.
     */
    open fun observeLiveRoom() {}

    /** Run when the live stops, so the next session starts with no mute state of the last one. */
    open fun resetMuteState() {}

    /** Run on resume after the local view is laid out again. */
    open fun refreshLocalVideo() {}

    /**
     * Default no-op, reached from onRemoteVideoMute when the engine reports a remote video mute.
     */
    open fun muteRemoteVideo(position: Int, isMuted: Boolean) {}

    open fun initViewModel(anchorView: View) {}

    /**
     * Runs the base observation first so the subclass hook sees it already in place.
     */
    override fun observeRoomInfo() {
        super.observeRoomInfo()
        observeLiveRoom()
    }

    open fun onLiveResume() {}

    open fun onLocalViewLayout(isMiniWindowMode: Boolean, orientationHasChanged: Boolean) {}

    open fun onRelayStateChanged(state: Int, code: Int) {}

    open fun onNetworkChanged() {}

    open fun onRemoteVideoMute(uId: Int, muted: Boolean) {
        muteRemoteVideo(uId, muted)
    }

    /**
     * Room info updates are ignored at this level.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        Unit
    }

    /**
     * Sets viewModel and starts both stats reporters. Each dispatcher is made active and gets its
     * first flush and idle messages (what 0) after its own delay. The rtc reporter is keyed by the
     * live room id, or by a fixed fallback key when roomParams is null.
     */
    override fun onBind() {
        viewModel = ViewModelProvider(host).get(StateViewModel::class.java)
        val reporter =
            AppReporter.createPolicy(
                if (roomParams != null) roomParams!!.getLiveRoomId() else StringDecoder.decode(
                    "rst_atcts"
                )
            )
        rtcStatsReporter = reporter
        reporter.dispatcher.active = true
        reporter.dispatcher.flushTimer.handler.sendEmptyMessageDelayed(
            0,
            reporter.dispatcher.flushTimer.delayMillis
        )
        reporter.dispatcher.idleTimer.handler.sendEmptyMessageDelayed(
            0,
            reporter.dispatcher.idleTimer.delayMillis
        )
        Analytics.log(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("satt~r"))
        val reporter2 = AppReporter.createRetryPolicy()
        videoStatsReporter = reporter2
        reporter2.dispatcher.active = true
        reporter2.dispatcher.flushTimer.handler.sendEmptyMessageDelayed(
            0,
            reporter2.dispatcher.flushTimer.delayMillis
        )
        reporter2.dispatcher.idleTimer.handler.sendEmptyMessageDelayed(
            0,
            reporter2.dispatcher.idleTimer.delayMillis
        )
        Analytics.log(StatsTimer.TAG, StringDecoder.decode("satt~r"))
    }

    /**
     * Passes straight on to the initViewModel hook.
     */
    override fun bindView(prevPresenter: View) {
        initViewModel(prevPresenter)
    }

    /**
     * Posts code 8198 and clears roomConfig so gated handlers stop. The callback is removed before
     * release so that the teardown raises no events here. Unlike releaseEngine, it does not leave
     * the channel or clear the video container.
     */
    fun resetRoom() {
        Logger.eLog(TAG, StringDecoder.decode("nsetttRivioyrafLe"))
        AppEventBus.post(NotificationCmdSuccess(8198, null))
        roomConfig = null
        livePusher?.removeCallBack(engineCallback)
        livePusher?.release()
        livePusher = null
        stopLiveRoomInternal()
    }

    /**
     * Does nothing once stopLive has set stopped. localPublishing becomes true only when the
     * pusher exists and returns 0, and only then is 8194 posted.
     */
    fun leaveChannel() {
        if (stopped) return
        val r = livePusher?.leaveChannel()
        localPublishing = r != null && r == 0
        Logger.dLog(TAG, StringDecoder.decode("lneele=vahanC") + r)
        if (localPublishing) {
            AppEventBus.post(NotificationCmdSuccess(8194, java.lang.Boolean.TRUE))
        }
    }
    /**
     * Needs roomConfig. It leaves any channel first, then initEngine reuses an existing pusher or
     * makes a new one, then RoomInfoLoader runs in the view model's scope with the live id and
     * current uid.
     */
    fun startLiveRoom() {
        Logger.iLog(TAG, StringDecoder.decode("riae e1tLtsvr"))
        if (roomConfig != null) {
            Logger.iLog(TAG, StringDecoder.decode("riae e2tLtsvr"))
            leaveChannel()
            initEngine()
            val uid = UserManager.getUid()
            val vm = viewModel
            KotlinCoroutineLauncher.launch(
                ViewModelScopes.scopeOf(vm),
                block = RoomInfoLoader(
                    roomParams?.getLiveId(),
                    uid,
                    vm,
                    null
                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Publishes the mic state as 81934 and mutes local audio with the inverse flag. Example:
     * micEnabled true sends false to muteLocalAudioStream, so the mic stays live.
     */
    fun applyMicMute() {
        Logger.dLog(TAG, StringDecoder.decode("maiIel=MnEsbc") + micEnabled)
        AppEventBus.dispatch(ParamBinding(81934, micEnabled))
        livePusher?.muteLocalAudioStream(!micEnabled)
    }

    /**
     * Leaves the channel while the pusher still exists, then detaches the callback, releases and
     * drops the pusher. It also removes the local views so the container holds no stale render.
     */
    fun releaseEngine() {
        leaveChannel()
        livePusher?.removeCallBack(engineCallback)
        livePusher?.release()
        livePusher = null
        localVideoContainer?.removeAllViews()
        localVideoContainer = null
    }

    /**
     * stopped is cleared even when auto-adjust makes it return early. localPublishing is cleared
     * after startLiveRoom, whose leaveChannel may have set it.
     */
    fun restartLive() {
        stopped = false
        if (FeatureFlags.isAutoAdjust()) return
        startLiveRoom()
        localPublishing = false
        Logger.eLog(TAG, StringDecoder.decode("hreoneEdmuaeRrlsr"))
    }

    /**
     * Leaving and FetchAppInfoJob depend on roomConfig, but the stop steps below run either way.
     * stopped is set only after leaveChannel, which would otherwise return early.
     */
    open fun stopLive() {
        roomConfig?.let { config ->
            leaveChannel()
            val uid = UserManager.getUid()
            KotlinCoroutineLauncher.launch(
                ViewModelScopes.scopeOf(viewModel),
                block = FetchAppInfoJob(
                    config.liveId,
                    uid,
                    null
                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
        }
        stopped = true
        livePusher?.stopPreview()
        mainHandler.removeCallbacks(restartTask)
        AppEventBus.post(NotificationCmdSuccess(8194, java.lang.Boolean.TRUE))
        Logger.eLog(TAG, StringDecoder.decode("hademl eeovdnLRnoeao"))
        resetMuteState()
    }

    /**
     * The layout hook runs first. The existing container is reattached and the room restarted when
     * the live was stopped or publishing. A last code of 5005 also calls restartLive.
     */
    fun restartPreview(orientationHasChanged: Boolean) {
        Logger
            .dLog(TAG, StringDecoder.decode("hEmedreaealootRnoonL\uff0ceRRs=miev") + stopped)
        onLocalViewLayout(false, orientationHasChanged)
        if (stopped || localPublishing) {
            Logger.iLog(TAG, StringDecoder.decode("heesnerdviaemulLR"))
            livePusher?.setupLocalVideoRender(localVideoContainer)
            startLiveRoom()
        }
        stopped = false
        if (lastErrorCode == 5005) {
            restartLive()
        }
    }

    /**
     * uid 0 is ignored. The flag passed to both mute calls is true when the uid is neither the
     * anchor nor the room number. Example: uid 42 with anchorUid "42" passes false.
     */
    open fun muteRemoteUser(uId: Int) {
        Logger.iLog(TAG, StringDecoder.decode("he reeoUi=ohrcJkdlanAPdninss") + live + StringDecoder.decode(",di=u") + uId + "}")
        if (uId == 0) return
        if (isMicEnabledForUser()) {
            val mUserId = roomViewModel.getRoomNumber()
            val isOther = uId.toString() != roomViewModel.roomInfo.value?.anchorInfo?.anchorUid
            val isMe = uId == mUserId
            val show = isOther && !isMe
            val resultAudio = livePusher?.muteRemoteAudioStream(uId, show)
            val resultVideo = livePusher?.muteRemoteVideoStream(uId, show)
            Logger.eLog(TAG, StringDecoder.decode("moi=tuAude") + resultAudio + StringDecoder.decode(",eiVd=tuoem") + resultVideo)
            SessionTracker.reportAnchorStatus(
                uId, StringDecoder.decode("ilaelg_knlli"), StringDecoder.decode(
                    "p iodm=tRuuAohumseo"
                ) + resultAudio + StringDecoder.decode(",eiVd=tuoem") + resultVideo + "," + show
            )
        }
    }

    /**
     * Returns without roomConfig. A pusher is created only if none exists, and is then shared with
     * the LiveMusicPanel listener. Init failure ends in resetRoom. On success, music-mode audio,
     * the logger, the mic state and the preview hook are applied in turn.
     */
    open fun initEngine() {
        if (roomConfig == null) return
        val pusher = livePusher
        if (pusher == null) {
            livePusher = AgoraPusher().apply {
                addCallBack(engineCallback)
            }
            ListenerRegistry.findListener(LiveMusicPanel::class.java)?.livePusher =
                livePusher
            Logger.dLog(TAG, StringDecoder.decode("iagBiootifngCyAnr"))
        }
        val token = Services.get(ConfigReader::class.java).getAppId()
        // The app id string is used as a format pattern with the device id as its only argument.
        userToken = String.format(token, ContextHelper.getDeviceId(context))
        val mUserId = UserManager.uidAsInt
        localVideoContainer = createVideoContainer()
        val size = RtcManager.qualityLevel
        val level = RtcModule.videoDimensionsLevel()
        Logger.iLog(TAG, StringDecoder.decode("ia eAietgvrvidneoLfC=lgncioe1") + size + StringDecoder.decode(",elsesiminnvioD=") + level)
        val videoConfig = VideoConfig(localVideoContainer).apply {
            setVideoDimensionsLevel(level)
        }
        roomConfig?.let {
            // In enhanced mode the enhanced level replaces the default dimension level in the
            // video config.
            if (AppFlavor.isEnhancedMode()) {
                val frameRate = RtcModule.enhancedVideoLevel.value
                Logger.eLog(TAG, StringDecoder.decode("ia istfyeiilorrnotnnDgvAeoiagn=Cpmi1s ") + frameRate)
                videoConfig.updateLevel(frameRate)
            }
        }
        // Must be set before LiveCommonConfig is built, since the config and face events both read
        // it.
        videoEnabled = shouldEnableVideo()
        val hasContainer = localVideoContainer != null
        // Arguments in order: uid as Int and String, user token, an empty token slot, whether a
        // container exists, audio-only, the inverse of auto-adjust, video, and take-mic for
        // audio-only or music rooms.
        val config = LiveCommonConfig(
            mUserId,
            mUserId.toString(),
            userToken,
            StringDecoder.decode(""),
            hasContainer,
            roomConfig?.isAudioOnly() ?: false,
            !FeatureFlags.isAutoAdjust(),
            videoEnabled,
            roomConfig?.let {
                it.isAudioOnly() || it.isMusicMode()
            } ?: false
        )
        val liveConfig = LivePushConfig(config, videoConfig)
        // Set on the common config before init so the engine log is written under Logger.logDir.
        config.logFilePath = File(Logger.logDir, StringDecoder.decode("a.sroakgodgl")).absolutePath
        val ret = livePusher?.init(context, liveConfig)
        // A null result (no pusher) counts as failure, the same as a nonzero one.
        if (ret == null || ret != 0) {
            resetRoom()
        } else {
            if (roomConfig?.isMusicMode() == true) {
                livePusher?.setMediaVolumeInHeadSet(StringDecoder.decode("0"))
                livePusher?.setAudioProfile(
                    RtcModule.audioProfile.value,
                    RtcModule.audioScenario.value
                )
            }
            Logger.iLog(TAG, StringDecoder.decode("ia eAietgvrvidneoLfC=lgncioe2") + RtcManager.qualityLevel + StringDecoder.decode(",elsesiminnvioD=") + level)
            livePusher?.setLogger(CallState().apply {
                PushLog.INSTANCE.setDebug(false)
            })
            // Re-applies the mic choice so the new engine starts in the current mute state.
            applyMicMute()
            checkLocalPreview()
        }
    }

    /**
     * initEngine runs first. If it failed, resetRoom has cleared roomConfig and the rest is
     * skipped. Otherwise the config is updated with the room token, the encoder level set, the
     * channel left and rejoined with one retry, the first join tracked, and the mic re-applied.
     */
    fun updateRoomConfig(roomInfo: LiveRoomInfo2) {
        val liveToken: String = roomInfo.token ?: StringDecoder.decode("")
        initEngine()
        roomConfig?.let { config ->
            val mUserId = UserManager.uidAsInt
            val commonConfig = LiveCommonConfig(
                mUserId,
                config.roomId.orEmpty(),
                userToken,
                liveToken,
                enableVideo = videoEnabled,
                isSupportTakeMic = config.isAudioOnly() || config.isMusicMode()
            )
            livePusher?.updateConfig(commonConfig)
            val reducedMode = isReducedVideoMode()
            // Reduced mode gives 2, otherwise a live room gives 3, otherwise the enhanced or
            // default level is used. Example: not reduced and live gives 3.
            val intend = if (reducedMode) {
                2
            } else if (live) {
                3
            } else {
                if (AppFlavor.isEnhancedMode())
                    RtcModule.enhancedVideoLevel.value
                else RtcModule.videoDimensionsLevel()
            }
            val ret = livePusher?.setVideoEncoderLevel(intend)
            val retryMsg =
                StringDecoder.decode("sEeietdVLo=vocrledene") + intend + StringDecoder.decode(",rstle=u") + ret + StringDecoder.decode(
                    ",omGsaR=meio"
                ) + reducedMode
            Logger.iLog(TAG, retryMsg)
            Logger.dLog(TAG, StringDecoder.decode("ioReo=aGmms") + isReducedVideoMode())
            roomConfig?.let { current ->
                val sUW = livePusher?.leaveChannel()
                var joinResult = livePusher?.joinChannel(liveToken)
                // liveType 0 or 1 always counts as video, and liveType 2 counts only in video
                // mode.
                val isVideoRoom = current.liveType() == 0 || current.liveType() == 1 ||
                    (current.liveType() == 2 && current.modeType() == RoomModeType.MODE_VIDEO.value)
                // The flag is set before switching, so the camera is switched once while
                // RtcManager.canRetry stays true.
                if (!RtcManager.canRetry && isVideoRoom) {
                    RtcManager.canRetry = true
                    livePusher?.switchCamera()
                }
                Logger
                    .dLog(
                        TAG,
                        StringDecoder
                            .decode("jnnn=lnk aheoiotCe") + liveToken
                    )
                val results = StringDecoder.decode(if (joinResult == null || joinResult != 0) "fieadl" else "success")
                Logger
                    .iLog(
                        TAG,
                        StringDecoder.decode("jnhniCn=laoe") + joinResult + StringDecoder
                            .decode(",sasut=t") + results + StringDecoder
                            .decode(",aalnCeheelnv=") + sUW
                    )
                // On a failed or missing join, -7 is recorded, initEngine re-initialises the
                // existing pusher, and the join is tried once more. The second result is only
                // logged.
                if (joinResult == null || joinResult != 0) {
                    lastErrorCode = -7
                    initEngine()
                    joinResult = livePusher?.joinChannel(liveToken)
                    Logger
                        .iLog(
                            TAG,
                            StringDecoder.decode("jnnn=lna ahegioaCi") + joinResult
                        )
                }
                if (firstJoin) {
                    SessionTracker.sendEvent(
                        StringDecoder.decode("pmuhorso_"), StringDecoder.decode("sviea_ttlr"), StringDecoder.decode(
                            "jncni_alehon"
                        ), results, StringDecoder.decode("jnhniCn=laoe") + joinResult
                    )
                    firstJoin = false
                }
            }
            applyMicMute()
        }
    }
    /**
     * Acts only on code 16385 with network watching on, and casts the data to Boolean. False
     * reports a room exit and schedules reconnectTask for 60 s later. True runs initEngineStop,
     * and for an interviewee with callCount 2 also starts the live room.
     */
    fun onBackgroundEvent(event: AuthError) {
        if (roomConfig == null) return
        if (event.code == 16385) {
            if (!RoomLiveManager.isNetworkWatchEnabled()) return
            val isBackground = event.data as Boolean
            Logger.iLog(TAG, StringDecoder.decode("ETANK ODREHETEGVNC__NW") + isBackground)
            mainHandler.removeCallbacks(reconnectTask)
            if (!isBackground) {
                SessionTracker.reportRoomExit(
                    StringDecoder.decode("nre_rrtoe"),
                    roomViewModel.getRoomNumber().toString(),
                    StringDecoder.decode("")
                )
                mainHandler.postDelayed(reconnectTask, 60 * 1000L)
            } else {
                initEngineStop()
                if (CurUserManager.isCurrentUserInterviewee() && AppUtils.callCount == 2) {
                    startLiveRoom()
                }
            }
            networkOk = isBackground
        }
    }

    /**
     * preOriginConfig is true after the first resume and is used for both layout flags. Restart
     * logic runs only when callCount is at least 2, the view model is not finished and the room is
     * the same. Otherwise stopped is just cleared.
     */
    override fun onResumed() {
        if (roomConfig == null) return
        livePusher?.let {
            // waits for any call that still holds the pusher's lock
            synchronized(it) {
            }
        }
        val preOriginConfig = !firstResume
        if (localVideoContainer != null) {
            onLocalViewLayout(preOriginConfig, preOriginConfig)
        }
        refreshLocalVideo()
        Logger.eLog(
            TAG,
            StringDecoder.decode("o vleenanmhuaH=assemeenLRC") + localPublishing
        )
        if (AppUtils.callCount > 0 &&
            viewModel.finishedEvent.getValue() != true &&
            isSameRoom() && AppUtils.callCount >= 2
        ) {
            // A stopped live with a container is restarted directly when auto-adjust is off, and
            // pendingRestart is set first.
            if (stopped && !FeatureFlags.isAutoAdjust() && localVideoContainer != null) {
                pendingRestart = true
                restartLive()
                return
            }
            // A non-interviewee with the mic on who stopped gets a delayed preview in the host's
            // lifecycle scope. Every other case restarts the preview at once and re-arms
            // restartTask for 2 s.
            if (!CurUserManager.isCurrentUserInterviewee() && isMicEnabled() && stopped) {
                KotlinCoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(host),
                    block = DelayedPreviewCoroutine(this, preOriginConfig, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                )
            } else {
                restartPreview(preOriginConfig)
                mainHandler.removeCallbacks(restartTask)
                mainHandler.postDelayed(restartTask, 2000)
            }
        } else {
            Logger.eLog(
                TAG,
                StringDecoder.decode("o Rtmenrnuersue")
            )
            stopped = false
        }
    }

    /**
     * Deactivates both dispatchers. Any pending flush or idle message is replaced by an immediate
     * one, so buffered stats are sent before shutdown. Callbacks are then detached and all
     * mainHandler work is dropped, including restartTask and reconnectTask.
     */
    override fun onRelease() {
        ComponentRegistry.instance.unregister(this)
        rtcStatsReporter?.let { reporter ->
            val dispatcher = reporter.dispatcher
            dispatcher.active = false
            val flushHandler = dispatcher.flushTimer.handler
            if (flushHandler.hasMessages(0)) {
                flushHandler.removeMessages(0)
                flushHandler.sendEmptyMessage(0)
            }
            val idleHandler = dispatcher.idleTimer.handler
            if (idleHandler.hasMessages(0)) {
                idleHandler.removeMessages(0)
                idleHandler.sendEmptyMessage(0)
            }
            Analytics.log(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("spo~t"))
        }
        videoStatsReporter?.let { reporter ->
            val dispatcher = reporter.dispatcher
            dispatcher.active = false
            val flushHandler = dispatcher.flushTimer.handler
            if (flushHandler.hasMessages(0)) {
                flushHandler.removeMessages(0)
                flushHandler.sendEmptyMessage(0)
            }
            val idleHandler = dispatcher.idleTimer.handler
            if (idleHandler.hasMessages(0)) {
                idleHandler.removeMessages(0)
                idleHandler.sendEmptyMessage(0)
            }
            Analytics.log(StatsTimer.TAG, StringDecoder.decode("spo~t"))
        }
        RtcManager.removeCallBack(engineCallback)
        livePusher?.removeCallBack(engineCallback)
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main thread. For code 81928 the data is a mute flag, so true makes micEnabled
     * false and mutes local audio. It is ignored while not resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(y: ParamBinding) {
        if (roomConfig == null) return
        if (y.code == 81928) {
            if (!isResumed) {
                Logger.iLog(TAG, StringDecoder.decode(" fninot  tsro"))
                return
            }
            micEnabled = !(y.data as Boolean)
            Logger.dLog(TAG, StringDecoder.decode("ibEiMca=ensl") + micEnabled)
            applyMicMute()
            SessionTracker.reportVisit(
                0L, StringDecoder.decode(if (micEnabled) "opnimec_" else "cclsm_oie"), StringDecoder.decode("success")
            )
        }
    }

    /**
     * Code 8202 stops the live. Code 8200 carries an AnchorPunishCmd, and a matching action only
     * leaves the channel.
     */
    fun onRoomEvent(event: NotificationCmdSuccess) {
        if (roomConfig == null) return
        when (event.code) {
            8202 -> {
                Logger.iLog(TAG, StringDecoder.decode("ECELN_LVR_TVKOIHCIEL_NALADEC_C"))
                stopLive()
            }

            8200 -> {
                val com = event.data as AnchorPunishCmd?
                if (StringDecoder.decode("lienevd_") == com?.action) {
                    leaveChannel()
                }
            }
        }
    }

    /**
     * Skipped when not resumed or in observer mode, and non-Int data is dropped by the safe cast.
     * Both audio and video of that uid are muted and the results reported.
     */
    fun onRemoteStreamRemoved(eu1: TaggedValueB) {
        if (!isResumed) return
        if (AppConfig.isObserverMode()) return
        val uId = eu1.data as? Int ?: return
        val resultAudio = livePusher?.muteRemoteAudioStream(uId, true)
        val resultVideo = livePusher?.muteRemoteVideoStream(uId, true)
        val message = StringDecoder.decode("neei=rotpeosRrkA toeaSt maeudumem") + resultAudio + StringDecoder.decode(",dmRVu=t eoetei") + resultVideo
        Logger.iLog(StringDecoder.decode("dre--suqhp") + javaClass.simpleName, message)
        SessionTracker.reportAnchorStatus(
            uId, StringDecoder.decode("ilaelg_knlli"), StringDecoder.decode(
                "pseymr ttu,Areulp lha"
            ) + message
        )
    }

    /**
     * Code 4109 releases the engine and clears the local video container.
     */
    fun onEngineEvent(eu1: EngineEvent) {
        if (roomConfig == null) return
        if (eu1.code == 4109) {
            Logger.iLog(TAG, StringDecoder.decode("EVihLfeEsN VDEiIshNEnu_TP_r"))
            releaseEngine()
        }
    }

    /**
     * Posts 8203 as a NotificationCmdFailure carrying the given value, then logs it with the live
     * flag.
     */
    open fun notifyUserState(isMuted: Int) {
        AppEventBus.post(NotificationCmdFailure(8203, isMuted))
        Logger.iLog(TAG, StringDecoder.decode("heeollcdirssn aiUhfr=kefnAOPn") + live + StringDecoder.decode(",di=u") + isMuted)
    }

    /**
     * TAG is a decoded prefix followed by the class's simple name, so it does not change with the
     * subclass.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("d-q") + LivePusherBase::class.java.simpleName
    }

}
