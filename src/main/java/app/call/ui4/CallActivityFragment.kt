/*
 * Builds and drives the call screen inside a CallActivity host. Lazy fields read call parameters
 * from the host once. initPresenter binds the activity-scoped CallViewModel, reports an analytics
 * event and may launch a call request. bindViews copies the parameters into a CallState and the
 * view model, assembles a chain of layers through SessionCallFactory and ValueHolder, and hands
 * the result to callProvider. Lifecycle callbacks forward to callPresenter and callProvider, two
 * EventBus subscribers update the provider or end the call, and onDestroy clears shared call
 * state.
 */
package app.call.ui4

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.internal.dialog.RatingDialog as AfterCallAction
import app.analytics4.EventBuilder as AnalyticsEvent
import android.app.ActivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.call7.CallActivity
import app.context5.AppContextHolder
import appinfo.AppRole
import app.ui14.BaseFragment
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus
import callchain.SessionCallFactory
import callchain.SessionCallFactory.CallScene
import callchain.SessionCallFactory.ConnectType
import app.transform.ValueHolder
import app.callcontrol.CallControl
import app.settings4.CallScene as CallSource
import app.settings4.CallType
import app.settings4.CallAction as HangupReason
import callevent.CallWaitSucEvent
import app.call.dialog.FakeVideoCallPayPanel
import app.events8.FragmentCallbacks as AfterCallActionData
import app.events8.EventListener2 as ApiSelectCityFragment
import app.message2.RequestSender as CallReporter
import app.call.state.CallState
import app.call2.CallViewModel
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import app.calltask.CallStats
import app.core4.Logger
import kotlinx.coroutines.launch
import app.logging.LogFormat as LogHelper
import roomevent.RoomEventPoster as CallNotifier
import org.greenrobot.eventbus.ThreadMode
import session.CallChannelRegistry
import navigation.CallStatus as CallMonitor
import session.CallSessionState
import session.SessionTracker
import app.mediatype.LabelProvider as CallSpecies
import log.api.Analytics.Reporter as EventReporter
import app.user3.UserManager
import app.device.util.AppUtils
import app.call.video.VideoCallFragment

/**
 * Both subscribers below run on the main thread, so they touch callProvider and callViewModel on
 * the same thread as the lifecycle methods.
 */
@BindEventBus
class CallActivityFragment : BaseFragment() {

    /**
     * Assigned in bindViews to a new panel each time, and added to the layer chain only when
     * AppRole.isHost() is false.
     */
    lateinit var callSession: FakeVideoCallPayPanel

    /**
     * Set in bindViews from the factory provider; onResume and onPause call it directly, so
     * bindViews must run before either or the lateinit access throws.
     */
    lateinit var callPresenter: VideoCallFragment
    /**
     * Null until bindViews finishes building the layer chain; every use goes through ?., so events
     * arriving earlier do nothing to it.
     */
    var callProvider: AfterCallActionData<CallState>? = null
    /**
     * Assigned in initPresenter from the activity's ViewModelProvider, so it is shared with
     * anything else using that activity's provider; bindViews and both subscribers read it, so
     * initPresenter has to run first.
     */
    lateinit var callViewModel: CallViewModel

    /**
     * 宿主 Activity，类型不符时为 null
     */
    @JvmField
    val activityHost: Lazy<CallActivity?> = lazy {
        // The cast result is cached on first read, including null, so reading any lazy field below
        // before the fragment is attached leaves them all on their fallback values for the
        // fragment's lifetime.
        activity as? CallActivity
    }

    @JvmField
    val chatId: Lazy<String?> = lazy {
        callActivity()?.chatId
    }

    /**
     * 宿主未提供时默认为视频通话
     */
    @JvmField
    val callInfo: Lazy<CallExtraInfo> = lazy {
        callActivity()?.callExtraInfo ?: CallExtraInfo(CallType.VIDEO)
    }

    @JvmField
    val callStatus: Lazy<Int> = lazy {
        // -1 is the fallback without a host; initPresenter compares this value against 4130 and
        // 4132 and bindViews against 1, so -1 takes none of those branches.
        callActivity()?.callMode ?: -1
    }

    @JvmField
    val callInfoHolder: Lazy<CallType> = lazy {
        // Goes through getCallInfo, so without a host this is the call type of the default
        // CallExtraInfo.
        getCallInfo().callType
    }

    @JvmField
    val channelId: Lazy<String?> = lazy {
        callActivity()?.callId
    }

    @JvmField
    val callTagId: Lazy<Int?> = lazy {
        callActivity()?.sourceType
    }

    @JvmField
    val isVideoCall: Lazy<Boolean> = lazy {
        callActivity()?.isIncoming ?: false
    }

    @JvmField
    val isMatched: Lazy<Boolean> = lazy {
        callActivity()?.isHandsFree ?: false
    }

    @JvmField
    val agoraToken: Lazy<String?> = lazy {
        callActivity()?.customMessage
    }

    @JvmField
    val servTime: Lazy<Long> = lazy {
        callActivity()?.startTime ?: -1L
    }

    @JvmField
    val sceneCode: Lazy<String?> = lazy {
        callActivity()?.accountId
    }

    @JvmField
    val signal: Lazy<Int> = lazy {
        callActivity()?.timeoutSeconds ?: 0
    }

    @JvmField
    val callSpeciesHolder: Lazy<CallSpecies?> = lazy {
        callActivity()?.callStrategy
    }

    @JvmField
    val isRandomMatch: Lazy<Int> = lazy {
        // Turns the host's optional randomMatch flag into 1 or 0; a missing host, missing extra
        // info or a null flag all give 0.
        if (callActivity()?.callExtraInfo?.randomMatch == true) 1 else 0
    }

    @JvmField
    val isCallback: Lazy<Boolean> = lazy {
        callActivity()?.isOutgoing ?: false
    }

    /**
     * 获取call Activity
     */
    private fun callActivity(): CallActivity? {
        // All lazy fields funnel through here, so the host is looked up only once.
        return activityHost.value
    }

    override fun getLayoutId(): Int = R.layout.s4o

    override fun initPresenter() {
        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("cdI=aenhln") + getChatId() +
                    StringDecoder.decode(",ranxl=ocEIalft") + getCallInfo().toString() +
                    StringDecoder.decode(",ep=aTlcyl") + callInfoHolder.value.toString() +
                    StringDecoder.decode(",iteU=radgt") + getCallDuration() +
                    StringDecoder.decode(",adW=taoSgoicideln") + callTagId.value
        )

        // Scoping to requireActivity throws if the fragment is not attached at this point.
        callViewModel = ViewModelProvider(requireActivity()).get(CallViewModel::class.java)

        CallNotifier.post(4099, null)

        val interaction =
            AppJoint.getService(CallControl::class.java)
        if (interaction != null) {
            StringDecoder.decode("call")
            interaction.hangUp()
        }

        val event = AnalyticsEvent(StringDecoder.decode("cnufnllle_a"))
        event.put(StringDecoder.decode("ex0t"), "12")
        event.put("chat_id", getChatId())
        event.put(StringDecoder.decode("c_atgdlli_a"), getCallInfo().callTagId)
        EventReporter.report(event, false, 3)

        val callId =
            getChatId()
        // A request is sent only when no chat id exists yet, the mode is 4130 or 4132, and the
        // host supplied a call id. For example chatId "" with mode 4132 and call id "abc" passes,
        // while any non-empty chatId skips the request.
        if (callId.isNullOrEmpty() && (getCallStatus() == 4130 || getCallStatus() == 4132) && getCallDuration() != null) {
            val viewModel =
                callViewModel
            val callType = callInfoHolder.value
            val peerUid = getCallDuration()
            val sessionChatId = getChatId()
            val callScene = getCallInfo().callScene
            val callTag = getCallInfo().callTagId
            // 跳过标记只生效一次
            if (viewModel.skipNextRequest) {
                // Clearing the flag means the next initPresenter meeting the same conditions
                // launches the request.
                viewModel.skipNextRequest = false
            } else {
                // Launched in viewModelScope, so the request is tied to the view model rather than
                // to this fragment's view.
                viewModel.viewModelScope.launch {
                    viewModel.requestCall(callTag, callType, peerUid, false, sessionChatId, callScene)
                }
            }
        }

        // isActive is checked again at the end of bindViews before reportCallStart.
        if (callViewModel.isActive()) {
            SessionTracker.track(null, StringDecoder.decode("sseymt"), 1)
        }
    }


    fun getCallDuration(): String? {
        return channelId.value
    }

    fun getChatId(): String? {
        return this.chatId.value
    }

    fun getCallInfo(): CallExtraInfo {
        return this.callInfo.value
    }

    fun getCallStatus(): Int {
        return this.callStatus.value
    }

    fun isCallerRinging(): Boolean {
        return this.isVideoCall.value
    }

    override fun loadData() {
    }

    override fun setupListeners() {
    }

    override fun bindViews() {
        // rootView must already be inflated; the !! throws otherwise.
        val returnId = rootView!!.findViewById<View>(R.id.o0j)

        // 添加点击防抖处理
        returnId.setOnClickListener(ClickListener(returnId))

        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("i Ielw=aVnendthcini") + getChatId() +
                StringDecoder.decode(",iignlCmonlIsaC=") + isCallerRinging() +
                StringDecoder.decode(",ranxl=ocEIalft") + getCallInfo().toString()
        )

        // Cancels any job still pending on the rating dialog before the new call screen starts.
        AfterCallAction.pendingJob?.cancel(null)

        val activitymanager =
            AppContextHolder.context.getSystemService(
                StringDecoder.decode("acitityv")
            ) as ActivityManager
        val meminfo = ActivityManager.MemoryInfo()
        activitymanager.getMemoryInfo(meminfo)
        // 内存数值换算为 MB
        val threshold = meminfo.threshold / 1048576f
        val max = Runtime.getRuntime().maxMemory() / 1048576f
        val alot = Runtime.getRuntime().totalMemory() / 1048576f
        val free = Runtime.getRuntime().freeMemory() / 1048576f
        // remain adds the free part of the allocated heap to the unallocated headroom: with max
        // 512, total 200 and free 50 (MB) it gives 512 - 200 + 50 = 362.
        val remain = max - alot + free

        val memoryEvent = AnalyticsEvent(StringDecoder.decode("aeocroyim_tmn"))
        memoryEvent.put(StringDecoder.decode("tdheohrls"), threshold.toString())
        memoryEvent.put(StringDecoder.decode("mxa"), max.toString())
        memoryEvent.put(StringDecoder.decode("adlotalec"), alot.toString())
        memoryEvent.put(StringDecoder.decode("free"), free.toString())
        memoryEvent.put(StringDecoder.decode("rmiena"), remain.toString())
        EventReporter.report(memoryEvent, false, 3)

        val callEvent = AnalyticsEvent(StringDecoder.decode("c_unl_awhepllegcnaa_"))
        callEvent.put(StringDecoder.decode("chat_id"), getChatId())
        callEvent.put(StringDecoder.decode("iiocmgi_nns"), isCallerRinging().toString())
        callEvent.put(StringDecoder.decode("c_atgdlli_a"), getCallInfo().callTagId)
        callEvent.put(StringDecoder.decode("cnutlc_aol"), CallStats.callCount.toString())
        EventReporter.report(callEvent, false, 3)

        // One snapshot feeds both the layer chain via setResult and the view model fields below;
        // field names differ from their sources, e.g. callerId comes from the host's callId and
        // isVideo from isIncoming.
        val callData = CallState()
        callData.channelId = getChatId()
        callData.callInfo = getCallInfo()
        callData.isVideo = isCallerRinging()
        callData.callerId = getCallDuration()
        callData.nickname = agoraToken.value
        callData.ringing = isMatched.value
        callData.startTime = servTime.value
        callData.token = sceneCode.value
        callData.channel = SessionTracker.getSessionId()
        callData.status = signal.value
        callData.session = callSpeciesHolder.value
        callData.signal = isRandomMatch.value
        callData.recording = isCallback.value
        callViewModel.extraInfo = callData.callInfo
        callViewModel.callType = callData.callInfo.callType
        callViewModel.startTime = callData.startTime
        callViewModel.peerUid = callData.callerId
        callViewModel.roomId = callData.channelId
        callViewModel.isCaller = callData.isVideo
        callViewModel.connected = callData.ringing
        callViewModel.channelTag = callData.token
        // callSessionIndex holds the host's callMode, and isVideoCall receives the host's
        // isOutgoing value through isCallback.
        callViewModel.callSessionIndex = getCallStatus()
        callViewModel.isVideoCall = isCallback.value


        // active is read once here, but the scene-code branch and the pay panel check call
        // AppRole.isHost() again.
        val active = AppRole.isHost()
        val factory =
            SessionCallFactory()
        val key = StringDecoder.decode("calpyleT")
        // Throws a NullPointerException if the factory has no provider under this key, and a
        // ClassCastException if it is not a VideoCallFragment.
        val invoke = factory.providers[key]!!.invoke()
        callPresenter = invoke as VideoCallFragment
        val connectType = ConnectType.NormalConnect
        val roleType = if (active) 1 else 2
        // The key joins a fixed prefix, the role (1 for host, 2 otherwise), a fixed infix and the
        // connect type, so a host on NormalConnect yields prefix + 1 + infix + NormalConnect.type;
        // a missing layer for that key throws at the !! below.
        val key14 = StringDecoder.decode("iTtdep_nyteyi") + roleType + StringDecoder.decode("_Tncep_ntcoye") + connectType.type
        val logTag =
            StringDecoder.decode("CtnpmonpaeoM")
        LogHelper.appendAndLog("ky=e  ", StringBuilder(), key14, logTag)

        val commonLayer = factory.layers[key14]!!.invoke()

        // 按通话场景选择对应的层
        val scene = when {
            // Branches are tried in order, so a system call wins even when it is also incoming. An
            // incoming call gets layer 6 only for a host with private calls enabled and 1
            // otherwise; MeetMatch gets 4 and everything else 2.
            getCallInfo().callScene == CallSource.SYS_CALL -> factory.createLayer(7, active)

            isCallerRinging() -> {
                if (active) {
                    factory.createLayer(if (UserManager.isPrivateCallEnabled) 6 else 1, active)
                } else {
                    factory.createLayer(1, active)
                }
            }
            getCallInfo().callScene == CallSource.MeetMatch -> factory.createLayer(4, active)
            else -> {
                factory.createLayer(2, active)
            }
        }

        // The chain starts from the provider instance and transforms are applied in a fixed order:
        // scene layer, common layer, the optional scene-code layer, then the pay panel for
        // non-hosts.
        val transition = ValueHolder<CallState>()
        transition.source = invoke

        transition.applyTransform(scene)
        transition.applyTransform(commonLayer)

        // Matches the host's accountId, read through sceneCode, against the EventScene codes; an
        // unmatched or null value yields null and no extra layer is added.
        val high = when (sceneCode.value) {
            EventScene.FakeMatch.sceneCode -> {
                CallScene.FakeMatch
            }

            EventScene.CallBackByFinish.sceneCode -> {
                CallScene.Callback
            }

            EventScene.IncomingCall.sceneCode -> {
                CallScene.NormalIncoming
            }

            EventScene.LiveRoomIncomingCall.sceneCode -> {
                CallScene.LiveInComing
            }

            else -> {
                null
            }
        }

        high?.let {
            val seamless = if (AppRole.isHost()) 1 else 2
            // Built like the common-layer key but with another infix and the CallScene type, with
            // the same !! failure when no layer is registered.
            val globalKey = StringDecoder.decode("iTtdep_nyteyi") + seamless + StringDecoder.decode("_Tdlep_agnoyi") + it.type
            val globalTag = StringDecoder.decode("CtnpmonpaeoM")
            LogHelper.appendAndLog("ky=e  ", StringBuilder(), globalKey, globalTag)
            transition.applyTransform(factory.layers[globalKey]!!.invoke())
        }

        callSession =
            FakeVideoCallPayPanel()

        if (!AppRole.isHost()) {
            transition.applyTransform(callSession)
        }

        // callProvider is whatever transition.source holds after all transforms, so the calls
        // below go to that result rather than necessarily to callPresenter.
        callProvider = transition.source

        // The fragment, the CallState and the root view are handed over before the ready and
        // tracking callbacks, which then run back to back.
        callProvider?.attachFragment(this)
        callProvider?.setResult(callData)

        callProvider?.attachView(rootView)

        callProvider?.onDelegateReady()
        callProvider?.onStartTracking()

        callProvider?.onEndTracking()

        // When the mode is 1 on a non-incoming call, a provider that also implements
        // ApiSelectCityFragment receives two events, plus a third with true when the scene is
        // CallBack; other providers get none.
        if (getCallStatus() == 1 && !isCallerRinging()) {
            val presenter =
                callProvider
            if (presenter is ApiSelectCityFragment) {
                presenter.onEvent(StringDecoder.decode("vda_uoedioi"), StringDecoder.decode("inieinEngt"), false)
                (callProvider as ApiSelectCityFragment).onEvent(
                    StringDecoder.decode("vda_uoedioi"),
                    StringDecoder.decode("sltraCalt"),
                    false
                )
                if (getCallInfo().callScene == CallSource.CallBack) {
                    (callProvider as ApiSelectCityFragment).onEvent(
                        StringDecoder.decode("all"),
                        StringDecoder.decode("asenrw"),
                        true
                    )
                }
            }
        }
        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("dinol ei-En=tCciCinnggqI llnslaiam") + isCallerRinging()
        )
        // Incoming calls get only the first of those events; the mode-1 block above excludes
        // incoming calls, so no provider receives it twice here.
        if (isCallerRinging()) {

            val presenter =
                callProvider
            if (presenter is ApiSelectCityFragment) {
                presenter.onEvent(
                    StringDecoder.decode("vda_uoedioi"),
                    StringDecoder.decode("inieinEngt"),
                    false
                )
            }
        }
        callProvider?.onStart()
        // reportCallStart is skipped for incoming calls.
        if (callViewModel.isActive() && !isCallerRinging()) {
            callViewModel.reportCallStart()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("do,eelesaRda nmeRcaqh-enCumulelamsr")
        )

        // callPresenter gets onResume and onPause directly, while callProvider gets onResume but
        // not onPause.
        callPresenter.onResume()
        callProvider?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("do-alcesqlPnau ")
        )

        callPresenter.onPause()
    }

    override fun onDestroy() {
        Logger.i(
            StringDecoder.decode("CrlmwltnaegaNeF"),
            StringDecoder.decode("destroy")
        )

        // Shared call markers are cleared before the provider is destroyed, and super.onDestroy
        // runs last.
        CallSessionState.currentChannel = StringDecoder.decode("")
        CallMonitor.getInstance().inCall.set(false)
        callProvider?.onDestroy()
        super.onDestroy()
    }


    /**
     * Being sticky, the most recently posted CallWaitSucEvent is also delivered when this fragment
     * subscribes, even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun callWaitSuc(event: CallWaitSucEvent) {
        val data = event.data
        // Inside run the event data is the receiver, so unqualified names resolve to its members
        // before the fragment's, which is why the fragment's signal is written with an explicit
        // label below; null data does nothing.
        data?.run {
            // With a channel id, the channel is registered under the host's call id and the call
            // tag, using an empty tag when none is set.
            if (channelId != null) {
                CallChannelRegistry.register(
                    channelId,
                    getCallDuration(),
                    getCallInfo().callTagId ?: StringDecoder.decode("")
                )
                // Type, scene, tag and random-match flag are kept from the current info, while
                // token, priority, transfer and the per-minute values come from the event.
                val newCallInfo = CallExtraInfo(
                    callType = getCallInfo().callType,
                    callScene = getCallInfo().callScene,
                    oppositeToken = oppositeToken,
                    priority = priority,
                    transfer = transfer,
                    callTagId = getCallInfo().callTagId,
                    randomMatch = getCallInfo().randomMatch,
                    speciePerMin = speciePerMin,
                    callRebateMinute = callRebateMinute
                )
                val state = CallState()
                state.channelId = channelId
                state.callInfo = newCallInfo
                state.isVideo = isCallerRinging()
                state.callerId = getCallDuration()
                state.nickname = agoraToken
                state.ringing = isMatched.value
                state.startTime = servTime
                state.token = sceneCode.value
                state.channel = SessionTracker.getSessionId()
                state.status = this@CallActivityFragment.signal.value
                state.session = callSpeciesHolder.value
                // The event's signal flag becomes 1 for true and 0 for false or null.
                state.signal = if (signal == true) 1 else 0
                state.recording = isCallback.value

                // Unlike bindViews, which calls setResult, this update uses setResultOrDefault.
                callProvider?.setResultOrDefault(state)
                // Launched in lifecycle.coroutineScope, so the events are not sent if the
                // fragment's lifecycle is destroyed before the coroutine runs.
                lifecycle.coroutineScope.launch {
                    val presenter = callProvider
                    if (presenter is ApiSelectCityFragment) {
                        presenter.onEvent(StringDecoder.decode("vda_uoedioi"), StringDecoder.decode("inieinEngt"), false)
                        (callProvider as ApiSelectCityFragment).onEvent(
                            StringDecoder.decode("vda_uoedioi"),
                            StringDecoder.decode("sltraCalt"),
                            false
                        )
                    }
                }
            } else {
                // Without a channel id only a failure event carrying the call tag is reported, and
                // the provider is left unchanged.
                val failEvent = AnalyticsEvent(StringDecoder.decode("ctllalesawc__oi"))
                failEvent.put(StringDecoder.decode("c_atgdlli_a"), getCallInfo().callTagId)
                EventReporter.report(failEvent, false, 3)
            }
        }
    }


    /**
     * 监听系统呼叫取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSystemCall(data: SystemCallCmd) {
        // Only cancel commands whose matchId equals the current extra info's matchId end the call;
        // all other commands are ignored.
        if (data.isCancel) {
            if (data.matchId == callViewModel.extraInfo.matchId) {
                // The call is ended before the report, so the duration sent is whatever the view
                // model holds after endCall.
                callViewModel.endCall(HangupReason.OppositeHangup, null)
                // 根据角色交换双方 uid 的顺序
                CallReporter.sendSevenFields(
                    StringDecoder.decode("acacnlote_u"),
                    if (AppRole.isHost()) UserManager.getUid() else callViewModel.peerUid,
                    if (AppRole.isHost()) callViewModel.peerUid else UserManager.getUid(),
                    AppUtils.getEnvTag(),
                    CallSource.SYS_CALL.code(),
                    callViewModel.duration.toString(),
                    callViewModel.extraInfo.callTagId ?: StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * 防止连续快速点击的静态内部类
     */
    private class ClickListener(private val view: View) : View.OnClickListener {
        /**
         * Only the view passed at construction is disabled; while it is not clickable, further
         * taps on it are not delivered until the delayed task restores it.
         */
        override fun onClick(v: View) {
            view.isClickable = false

            Logger.d(
                StringDecoder.decode("CrlmwltnaegaNeF"),
                StringDecoder.decode("iterctue ptvothnece n"),
            )

            // 防抖处理，600ms 后恢复可点击
            view.postDelayed({
                view.isClickable = true
            }, 600L)
        }
    }
}
