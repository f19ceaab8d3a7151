/*
 * Base screen for a video call. It gets the activity's shared CallViewModel, listens on the event
 * bus for logout and for cancel or error messages on a channel, and builds the call engine when
 * the presenter receives its engine event. onSaveState sets callManager and onEndTracking
 * registers for bus events. Until then, bus messages and engine events find no manager and do
 * nothing, although a sticky ChannelInfo posted earlier still arrives once registered. The
 * test-group flag decides which video container is shown and whether remote video renders
 * automatically. onDestroy tears the engine down and ends the call.
 */
package app.call.video

import StringDecoder.StringDecoder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.agora.AgoraWorker
import session.UserSession
import app.call.config.CallConfigRequest
import app.call.message.LazyStore
import app.call.state.CallState
import app.settings4.CallAction as EndReason
import app.model.data.ChannelInfo.Type as MessageState
import app.settings4.CallScene as MessageType
import app.live.room3.LiveRoomPresenter as CallFragment
import app.call2.CallViewModel
import app.calltask.CallStats
import app.core4.Logger
import app.event2.EventBus.INSTANCE as EventBusRegistry
import encoder.EncoderConfigs
import app.model.data.ChannelInfo
import app.model.data.LogoutEvent
import app.proto.AbTestGroup
import app.rtc.agora.AgoraConfig
import app.call.ui3.CallFragment as AgoraEngine
import app.call6.CallController as CallApi
import app.rtc.config.RtcConfig
import app.proxy.CallSession as EngineDelegate
import app.proxy.ProxyHandler
import app.ui14.DelegatingPresenter
import app.ui.InsetsHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraVideoEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply only the video event handler. The rest of the call flow lives here and reads
 * the call from the presenter result.
 */
abstract class BaseCallFragment : DelegatingPresenter<CallState>() {

    /** The call this screen presents (the presenter's result); null until it is set. */
    val callState: CallState? get() = result

    /** The same call under the name part of the screen's code uses. */
    val callInfo: CallState? get() = result

    /** The screen's root view (the presenter's view). */
    val rootView: View? get() = view

    /** Whether the hosting fragment is resumed (false before one is attached). */
    val isResumed: Boolean get() = hostFragment?.isResumed == true
    /**
     * Tag for this screen's log lines, also used by ExitIfNoPermissionAction and
     * SessionStartAction.
     */
    val logTag: String = StringDecoder.decode("AmCnCatnVlopleo")
    /**
     * Activity-scoped view model, assigned in onSaveState and null before that. That is why every
     * handler below uses safe calls and does nothing until it is set.
     */
    var callManager: CallViewModel? = null
    /**
     * Looked up from the view in onStartTracking and handed to the engine config as the remote
     * surface.
     */
    var remoteVideoContainer: ViewGroup? = null
    /**
     * Local surface, which also hosts the hardware-path CallFragment when recording is true or in
     * the test group.
     */
    var localVideoContainer: ViewGroup? = null
    /**
     * Set in onEndTracking, which adds the inflated overlay into it.
     */
    var overlayContainer: ViewGroup? = null
    /**
     * Starts from the stored group value and is overwritten in onEndTracking by the group
     * resolver's answer, so reads made earlier see the stored value.
     */
    var abTestEnabled =
        LazyStore.instanceMap.get(StringDecoder.decode("ao_btlegunsauyliogr_reg_")) == AbTestGroup.AB_TEST_GROUP_TEST
    val loadingStarted = AtomicBoolean(false)

    /**
     * Called once for each engine build in shouldHandleEvent. The returned handler goes to both
     * the builder and controller.initialize.
     */
    abstract fun createVideoEventHandler(): AgoraVideoEventHandler

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(m: LogoutEvent) {
        // Ends the call on logout. Nothing happens if callManager is not yet set.
        callManager?.endCall(EndReason.AccountLogout, null)
    }

    /**
     * Sticky, so the latest ChannelInfo posted before registration in onEndTracking is delivered
     * right after registering. Only messages whose second field matches the current roomId end the
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun registerMsg(o: ChannelInfo) {
        val tag = logTag
        val channel = o.second
        when (o.type) {
            MessageState.Cancel -> {
                val callBack = MessageType.CallBack.value
                // Picks the text to show. A call-back title wins, then a different room gives
                // none, and otherwise the payload decides. For example, payload busy on the
                // current room ends the call with R.string.lyo.
                val message = when {
                    o.title == callBack -> R.string.lyk
                    result?.roomId != channel -> null
                    else -> {
                        Logger.log(tag, StringDecoder.decode("contpcat plo,i:ae lscxe le") + o.payload)
                        Logger.log(
                            tag,
                            StringDecoder.decode("iann?dehcnIofl.:") + result?.roomId + StringDecoder.decode(",h=ave.edIetnnnlc") + channel
                        )
                        when {
                            o.payload == "busy" -> R.string.lyo
                            o.payload == "reject" -> R.string.lyk
                            o.payload == "time_out" && !result?.recording!! -> R.string.j8a
                            // Any other payload on a connected call gets R.string.lyr, the same
                            // text the Error branch shows.
                            callManager?.isConnected == true -> R.string.lyr
                            else -> null
                        }
                    }
                }
                // A Cancel for another room never ends this call, even when its title chose a
                // message.
                if (result?.roomId == channel) {
                    callManager?.endCall(EndReason.OppositeHangup, message)
                }
            }
            MessageState.Error -> {
                Logger.log(tag, StringDecoder.decode("codsleplneaoti  p"))
                // Errors for other rooms are logged but ignored.
                if (result?.roomId == channel)
                    callManager?.endCall(EndReason.MsgError, R.string.lyr)
            }
            else -> {
            }
        }
    }

    /**
     * Dispatches presenter events by name and returns false for every event.
     */
    override fun shouldHandleEvent(receiver: String, event: String, data: Any?): Boolean {
        when (event) {
            // First event: reports call stats from callManager's current fields, using an empty
            // tag when callTagId is null.
            StringDecoder.decode("ctaeipUodn") -> {
                callManager?.run {
                    CallStats.report(
                        functionName,
                        chatId,
                        peerUid,
                        extraInfo!!.callTagId ?: StringDecoder.decode("")
                    )
                }
            }
            // Second event is accepted and ignored.
            StringDecoder.decode("svPratewerti") -> {
            }
            // Third event builds the engine. It runs only when data is a Boolean, whatever its
            // value.
            StringDecoder.decode("inieinEngt") -> {
                (data as? Boolean)?.let {
                    Logger.log(logTag, StringDecoder.decode("dinqislicga nttnEer lat-"))
                    val isTestGroup = abTestEnabled
                    // On the hardware-accelerated path, a CallFragment is attached to the local
                    // container when recording or in the test group, and to the remote one
                    // otherwise. It uses the host fragment when present and the activity
                    // otherwise.
                    if (EncoderConfigs.isHardwareAccelerated()) {
                        hostActivity?.let { activity ->
                            val state = result
                            (if (state != null && state.recording || isTestGroup) localVideoContainer
                            else remoteVideoContainer)
                                ?.let { container ->
                                    CallFragment(container, hostFragment ?: activity, StringDecoder.decode("call"), 8).roomType =
                                        StringDecoder.decode("call")
                                    Logger.log(logTag, StringDecoder.decode("dieftl,rcifc  amBatac e-a an qeicyulndneaa"))
                                }
                        }
                    }
                    // Read again for the engine step, where it decides both auto-render and local
                    // container visibility.
                    val mABEnable = abTestEnabled
                    if (hostActivity != null) {
                        val manager = callManager
                        if (manager != null) {
                            // Snapshot of the call state. The !! reads require result and these
                            // fields to be set before this event arrives.
                            val applicationContext = DatingApplication.context!!.applicationContext
                            val handler = createVideoEventHandler()
                            val state = result
                            val extraInfo = state?.extraInfo
                            val peerUid = state?.peerUid
                            val roomId = state?.roomId
                            val token = state?.token
                            val recording = state?.recording!!
                            val isMatchCall = result?.isMatchCall!!
                            val createTime = result?.createTime!!
                            val source = result?.source
                            val remoteContainer = remoteVideoContainer
                            val localContainer = localVideoContainer
                            val profile = RtcConfig.profile()
                            val scenario = RtcConfig.scenario()
                            val startBitrate = CallConfigRequest.startBitrate
                            val maxBitrate = CallConfigRequest.maxBitrate
                            val featureEnabled = CallConfigRequest.featureEnabled
                            result?.callIndex!!
                            val isPaidCall = result?.isPaidCall!!
                            // Local uid is the session uid parsed as an int, falling back to 0
                            // when it is not numeric.
                            val uid = try {
                                Integer.parseInt(UserSession.uid())
                            } catch (e: Exception) {
                                Logger.log("L", StringDecoder.decode("u otnx tcsaepdieci"))
                                0
                            }
                            Logger.log("L", StringDecoder.decode("danai-ncE egi tnllivq"))
                            // Copies the call onto the shared view model, so other users of that
                            // instance see the same call.
                            manager.extraInfo = extraInfo!!
                            manager.callType = extraInfo!!.callType
                            manager.createTime = createTime
                            manager.peerUid = peerUid ?: StringDecoder.decode("")
                            manager.chatId = roomId ?: StringDecoder.decode("")
                            manager.recording = recording
                            manager.isMatchCall = isMatchCall
                            manager.source = source
                            manager.isPaidCall = isPaidCall
                            Logger.log("L", StringDecoder.decode("gtntdIeegliea raUh=dcTn") + roomId)
                            // Remote uid starts from peerUid, or 0 when it is empty. A parse
                            // failure keeps whatever value was set before it. For example, a room
                            // split into 101, 202 and 7 gives 101 when recording and 202
                            // otherwise.
                            var remoteUid = 0
                            try {
                                remoteUid = if (TextUtils.isEmpty(manager.peerUid)) {
                                    0
                                } else {
                                    Integer.parseInt(manager.peerUid)
                                }
                                // A room id with at least three '_' parts carries the uid in its first or second part.
                                if (!TextUtils.isEmpty(roomId) && roomId!!.contains(StringDecoder.decode("_"))) {
                                    val list = roomId.split(StringDecoder.decode("_"))
                                    if (list.size >= 3) {
                                        remoteUid = if (recording) Integer.parseInt(list[0])
                                        else Integer.parseInt(list[1])
                                        Logger.log("L", StringDecoder.decode("gtaedi=TegtUr") + remoteUid)
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.d("L", StringDecoder.decode("gtogre=daererTiUt r") + e)
                            }
                            // Options collect this call's values. attachRemote turns off remote
                            // auto-render when recording or in the test group.
                            val options = EngineDelegate.Options()
                            options.autoRender = true
                            options.appId = RtcConfig.appId
                            options.token = token
                            options.channelName = roomId
                            options.uid = uid
                            options.remoteUid = remoteUid
                            val attachRemote = !recording && !mABEnable
                            options.remoteContainer = remoteContainer
                            options.autoRender = attachRemote
                            options.localContainer = localContainer
                            options.profile = profile
                            options.scenario = scenario
                            options.startBitrate = startBitrate
                            options.maxBitrate = maxBitrate
                            // Engine defaults, each replaced below by the matching option when
                            // that option is non-null.
                            val config = AgoraConfig()
                            config.autoRender = true
                            config.profile = 4
                            config.scenario = 3
                            config.startBitrate = 500000
                            config.maxBitrate = 500000
                            // Copy every option that was set onto the engine config.
                            options.appId?.let { config.appId = it }
                            options.token?.let { config.token = it }
                            options.channelName?.let { config.channelName = it }
                            options.uid?.let { config.uid = it }
                            options.remoteUid?.let { config.remoteUid = it }
                            // autoRender is copied only together with a remote container, and
                            // without one the default true remains. For example, recording with a
                            // remote container gives autoRender false.
                            options.remoteContainer?.let {
                                config.remoteContainer = it
                                config.autoRender = options.autoRender
                            }
                            options.localContainer?.let { config.localContainer = it }
                            options.profile?.let { config.profile = it }
                            options.scenario?.let { config.scenario = it }
                            options.startBitrate?.let { config.startBitrate = it }
                            options.maxBitrate?.let { config.maxBitrate = it }
                            val builder = EngineDelegate.Builder(applicationContext, handler)
                            builder.config = config
                            // The controller is a dynamic proxy for CallApi whose calls
                            // ProxyHandler routes to the wrapped delegate.
                            val delegate = EngineDelegate(AgoraEngine())
                            val controller = Proxy.newProxyInstance(
                                CallApi::class.java.classLoader,
                                arrayOf<Class<*>>(CallApi::class.java),
                                ProxyHandler(delegate)
                            ) as CallApi
                            controller.initialize(applicationContext, handler)
                            // builder.config was just assigned, so setConfig and applyConfig run
                            // right after initialize.
                            builder.config?.let {
                                controller.setConfig(it)
                                controller.applyConfig()
                            }
                            // Stored on the view model so onDestroy can release it.
                            manager.callController = controller
                            if (featureEnabled) {
                                controller.enableFeature()
                            }
                            // Sends the call-config request for this peer and room with an empty
                            // callback.
                            CallConfigRequest(manager.peerUid, roomId).send { }
                            manager.statusText = StringDecoder.decode("")
                            // Only the recording side is prepared as caller here.
                            if (recording) {
                                Logger.log("L", StringDecoder.decode("phleadaCnernol"))
                                manager.callController?.prepareAsCaller()
                            }
                        }
                        // In the test group and not recording, shows the local container, which
                        // onStartTracking leaves untouched in that case.
                        if (mABEnable) {
                            val state = result
                            if (state == null || !state.recording) {
                                localVideoContainer?.visibility = View.VISIBLE
                            }
                        }
                        Logger.log(logTag, StringDecoder.decode("AminonVnnCtlEoe elaptignCi"))
                    }
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Finds both video containers, then picks their visibility in a lifecycle coroutine. In the
     * test group and not recording, it hides the remote container and leaves the local one as it
     * is. In every other case local becomes invisible and remote visible.
     */
    override fun onStartTracking() {
        super.onStartTracking()
        remoteVideoContainer = view?.findViewById(R.id.oet)
        localVideoContainer = view?.findViewById(R.id.oe0)

        lifecycleScope()?.launch {
            if (
                LazyStore.groupResolver.isTestGroup()
            ) {
                if (result?.recording != true) {
                    remoteVideoContainer?.visibility = View.GONE
                    return@launch
                }
            }
            localVideoContainer?.visibility = View.INVISIBLE
            remoteVideoContainer?.visibility = View.VISIBLE
        }
        // Applies insets only if onEndTracking has already set overlayContainer; otherwise this
        // does nothing.
        overlayContainer?.run {
            InsetsHelper.setInsetsListener(this, false, true, false)
        }
    }

    /**
     * Registers for bus events, refreshes the test-group flag on the main thread, and inflates the
     * overlay into its container at full size (-1 is MATCH_PARENT). Needs a host activity.
     */
    final override fun onEndTracking() {
        super.onEndTracking()
        EventBusRegistry.autoRegister(this)
        lifecycleScope()?.launch(Dispatchers.Main.immediate) {
            abTestEnabled = LazyStore.groupResolver.isTestGroup()
        }
        val overlay =
            LayoutInflaterProvider.from(hostActivity!!)
                .inflate(R.layout.m6e, null)
        overlayContainer =
            view?.findViewById(R.id.opy)
        overlayContainer?.addView(overlay, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * Unregisters first so no bus message arrives during teardown. It then releases the controller
     * before ending the call, removes the posted stats reporter, and destroys the engine and
     * worker.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.autoUnregister(this)
        callManager?.run {
            callController?.release()
            endCall(EndReason.UnknownFinish, null)
            handler.removeCallbacks(statsReporter)
            destroyEngine()
            AgoraWorker.destroy()
            Logger.log("L", StringDecoder.decode("oynogseRtrt pDnosi"))
        }
    }

    final override fun onSaveState() {
        super.onSaveState()
        // Gets the CallViewModel scoped to the host activity, shared with anything else using that
        // activity. Needs a host activity.
        callManager = ViewModelProvider(hostActivity!!).get(
            CallViewModel::class.java
        )
        callManager?.run {
            // ExitIfNoPermissionAction runs as the view model's onFinished callback.
            onFinished = ExitIfNoPermissionAction(this@BaseCallFragment)
            // Resets the started flag and posts the stats reporter, which onDestroy removes from
            // the same handler.
            isStarted.set(false)
            handler.post(statsReporter)
        }
    }
}
