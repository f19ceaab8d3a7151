/*
 * Manages the local camera preview and the PK channel media relay for a live room, on top of the
 * base pusher presenter. When the room is live, onLiveResume binds the remote video for the room
 * number and starts a relay into the local preview container, using tokens from the PK room state;
 * when it isn't live, it stops the relay and unmutes the remote streams. The shared `live` flag,
 * the containers inflated once from a ViewStub, and the previewFailed/needSetupPreview pair decide
 * which path runs. bindRemoteVideo must inflate the stub before preView or the relay can use the
 * local preview container. Event bus subscribers, all on the main thread, route room, PK and party
 * events into these paths.
 */
package app.live.room3

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.runtime.fI
import androidx.lifecycle.LifecycleOwner
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.text.LogChain as BoolAppender
import app.banner3.NetworkMonitor
import app.booltext.BoolMessage
import app.calltask.AppConfig
import app.chat.message.ContextHolder
import app.core4.Logger as LogModule
import app.dialog.internal.ViewUtils
import app.dispatch2.DispatchRunnable3
import encoder.EncoderConfigs
import app.event2.EventBus as EventDispatcher
import app.event2.Subscribe as EventReceiver
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import app.live.listeners.SessionTracker
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.live.pk.PkSettings
import app.live.room.LiveRoomActivity
import app.live.rtc.RtcConfig
import app.live.rtc.RtcManager as RtcEngineHolder
import app.liveroom.model.NotificationCmdFailure
import app.liveroom.model.NotificationCmdSuccess
import app.text.LogChain as BoolLogger
import app.logtext.IntMessage
import app.model.data.AuthError
import app.model7.TaggedValueB
import app.pairtext.PairMessage
import request.RequestWrapper
import request.RequestRunner
import org.greenrobot.eventbus.Subscribe
import app.ui11.RunnableTask
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import io.agora.rtc2.RtcEngine
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder.decode
import app.live.room3.LivePusherBase as BaseLiveRoomPresenter

/**
 * 直播间本地预览与 PK 媒体中继处理
 */
@EventReceiver
class LiveRoomView(
    view: View,
    lifecycleOwner: LifecycleOwner,
    var roomContainer: ViewGroup,
    isAudioOnly: Boolean
) : BaseLiveRoomPresenter(view, lifecycleOwner, isAudioOnly) {

    /**
     * Log tag built once from a decoded prefix plus the simple class name.
     */
    companion object {
        @JvmField
        val TAG2: String = decode("d-q") + LiveRoomView::class.java.simpleName
    }

    /**
     * Hint shown while a relay runs and hidden again by every stop path; null until the video stub
     * is inflated.
     */
    var relayHint: ViewGroup? = null

    /** The room session MiscDispatchRunnable's kind 4 applies a call to; nothing in the tree sets it yet. */
    @JvmField
    var session: app.live.RoomSession? = null
    /**
     * Stays null while the stub can't be found, so bindRemoteVideo repeats the lookup on later
     * calls.
     */
    var viewStub: ViewStub? = null
    var remoteVideoContainer: ViewGroup? = null
    var localPreviewContainer: ViewGroup? = null
    var videoRoot: View? = null

    /**
     * True when the last local render setup returned null or a nonzero code; while true,
     * checkLocalPreview won't redo the layout.
     */
    var previewFailed: Boolean = false

    /** Set while a local preview layout waits for the engine; checkLocalPreview does it then. */
    var needSetupPreview: Boolean = false

    /** Whether the room is in a PK; RoomInfoCallback sets it from each PK room state. */
    var inPk: Boolean = false

    /** The local preview container a PK media relay renders into; read only after the video stub is inflated. */
    val preView: ViewGroup
        get() = localPreviewContainer!!

    /**
     * Does nothing; room info is applied through observeRoomInfo instead.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {}

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        viewModel.resultEvent.observe(lifecycleOwner) { roomInfo ->
            val builder = StringBuilder().append(decode("svskiAtaolc h =iptre Prian"))
            BoolLogger.appendAndLog(builder, live, TAG2)
            // Only non-null infos of room type one or zero become roomConfig; any other result is
            // only logged.
            if (roomInfo != null && (roomInfo.isRoomTypeOne || roomInfo.isRoomTypeZero)) {
                roomConfig = roomInfo
                updateRoomConfig(roomInfo)
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
    }

    override fun initEngine() {
        super.initEngine()
        // Skipped when the base init left no pusher.
        pusher?.setDropFirstFrameCount(RtcConfig.dropFrameCount.value)
    }

    override fun createVideoContainer(): ViewGroup {
        // Returns the constructor's container, which a 4129 room event may later replace.
        return roomContainer
    }


    override fun onLiveResume() {
        val roomId = roomViewModel!!.getRoomNumber()
        LogModule.log(
            TAG2,
            IntMessage.build("rd,iMydiruaelsaeUgeRttemea=", StringBuilder(), roomId)
        )
        if (live) {
            SessionTracker.reportAnchorStatus(roomId, decode("rheacdenr_ae_nymemua_lelsi"), decode("iPohr=nAkcs")+live)
            bindRemoteVideo(roomId)
            // The PK state may be null; the tokens and target room id then fall back to decoded
            // defaults.
            val roomAAber = roomViewModel.pkRoomState.value
            LogModule.log(TAG2, decode("scwocnrnAhitiLhk"))
            // The remote video is already bound at this point, so skipping video only prevents the
            // relay.
            if (AppConfig.shouldSkipVideo()) {
                LogModule.log( TAG2, decode("sng il tniwhaccli")
                )
                return
            }
            // The relay starts only once the stub has supplied a preview container. It passes the
            // self anchor's token as the source token, with the target's room id and token.
            localPreviewContainer?.apply {
                val channelToken = roomAAber?.getTargetAnchorInfo()?.getToken() ?: decode("")
                val roomId2 = roomAAber?.getTargetAnchorInfo()?.getRoomId()
                startMediaRelay(roomAAber?.getSelfAnchorInfo()?.getToken() ?: decode(""), roomId2 ?: decode(""),channelToken,this)

            }
        } else {
            // Not live: tear down the relay and restore the remote audio and video.
            stopRelayAndMute()
        }
    }

    override fun onBind() {
        super.onBind()
        // Sets the shared PK refresh flag each time this presenter binds.
        PkSettings.shortRefreshDelay = true

        LogModule.log(TAG2,decode("i nttaiaD")+ this)
    }

    override fun shouldEnableVideo(): Boolean {
        val test1 = StringDecoder.getPrefs(decode("apupi_"), decode("leiatcne_iceoed_vtf")).getBoolean(
            decode("actg_n_creaeeeate_lafbdo"), true)
        // The preference defaults to true when unset. Example: beauty enabled gives false whatever
        // the preference says; beauty off plus a missing preference gives true.
        videoEnabled = !EncoderConfigs.isBeautyEnabled() && test1

        LogModule.log(
            TAG2,
            decode("ec aeragFoDnttelec=aeba") + videoEnabled + decode(",ERbte=emoanmle") + test1
        )

        return videoEnabled
    }

    override fun startPushing() {
        // Stops any running relay first, so onLiveResume restarts it from the current PK state.
        stopMediaRelay()
        onLiveResume()
    }

    override fun onEngineReleased() {
        // 清理媒体中继状态
        relayHint?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
        // Falls back to solo mode. The relay is stopped only if the room was live; then live is
        // cleared so the layout below uses roomContainer.
        liveType = LiveMode.SOLO_LIVE
        if (live) {
            stopRelayAndMute()
        }
        live = false
        roomViewModel!!.roomIdText.value = decode("0")
        onLocalViewLayout(hideHint = false, stopMedia = true)

    }

    override  fun onLocalViewLayout(hideHint: Boolean, stopMedia: Boolean) {
        if (isAudioOnly()) {
            return
        }
        // 布置本地视频
        val container = if (live) localPreviewContainer else roomContainer
        val previewResult = pusher?.setupLocalVideoRender(container, replaceOldView = stopMedia)
        previewFailed = previewResult == null || previewResult != 0
        LogModule.d(TAG2, decode("saeud=VritRcpedeooeLnl") + previewResult)
        pusher?.apply {
            // 首次预览前切换一次摄像头
            if (!RtcEngineHolder.canRetry) {
                RtcEngineHolder.canRetry = true
                switchCamera()
            }
            val res = startPreview(hideHint)
            LogModule.d(BaseLiveRoomPresenter.TAG, decode("0rsitt=w rveaeP") + res)
            // On a failed preview, the global engine is destroyed and recreated and the preview is
            // tried once more; the second result isn't checked.
            if (res == null ||(res != 0)) {
                // 预览失败时销毁引擎，重新初始化后再次预览
                RtcEngine.destroy()
                RtcEngineHolder.engine = null
                LogModule.e(decode("dlcR-tereHqp"), decode("dteErnnRycitsgoe"))
                initEngine()
                pusher?.startPreview(hideHint)
            }
        }
    }

    fun bindRemoteVideo(roomId: Int) {
        // 缓存 ViewStub 和视频容器
        if (viewStub == null) {
            // Only a LiveRoomActivity host supplies the root view; any other host leaves the stub
            // null.
            val roomActivity =
                host as? LiveRoomActivity
            // 一旦 ViewStub 被 inflate 后，它会被替换并且从视图层次结构中移除
            viewStub = roomActivity?.rootView?.findViewById<View>(R.id.m2l) as? ViewStub

            // 只执行一次的设置
            viewStub?.inflate()?.apply {
                remoteVideoContainer = findViewById(R.id.dd9)
                relayHint = findViewById(R.id.o0t)
                localPreviewContainer = findViewById(R.id.ddf)

                videoRoot = host!!.findViewById<View>(R.id.o0k)
                // Queues RunnableTask with kind 6 on videoRoot's message queue.
                videoRoot?.post(RunnableTask(this@LiveRoomView, 6))
            }
        }
        // Inflation still happens for a non-positive room id, but nothing is rendered.
        if (roomId<=0) return
        LogModule.log(TAG2, IntMessage.build("hce liednunendaRArLh=derdnoik", StringBuilder(), roomId))
        // Without a remote container, neither the hint nor any render is shown.
        remoteVideoContainer?.apply {
            // 显示Container
            ViewUtils.show(relayHint)
            ViewUtils.show(this)
            if (AppConfig.shouldSkipVideo()) {
                LogModule.log(
                    TAG2,
                    decode("inig lanlc")
                )
            } else {
                // 绑定远端用户视频流
                pusher?.setRemoteVideoRender(roomId, this, true)
                //  渲染本地流
                pusher?.setupLocalVideoRender(localPreviewContainer, true)

            }
        }
    }

    fun startMediaRelay(
        srcToken: String,
        srcRoomId: String,
        pkToken: String,
        localPreviewContainer: ViewGroup
    ) {
        // 显示中继提示
        relayHint?.let { ViewAndNetUtil.setVisibleOrGone(it, true) }
        // The result is null when there is no pusher; it is logged and reported either way.
        val startChannelMediaRelay =
            pusher?.startChannelMediaRelay(
                srcToken,
                //pk 对方 room ID
                srcRoomId,
                pkToken,
                localPreviewContainer
            )
        LogModule.log(
            TAG2,
            decode("snaete rdlalaRtehrMn=yClyaeai") + startChannelMediaRelay
        )
        val roomNumber = roomViewModel!!.getRoomNumber()
        // Reports the relay result against the own room number.
        SessionTracker.reportAnchorStatus(roomNumber, decode("snarMyealaiatlethdeCRn"), "$startChannelMediaRelay")
    }


    fun stopMediaRelay(): Int? {
        // Returns the pusher's code, or null when no pusher exists; stopLive and stopRelayAndMute
        // use it for logging and reporting.
        val stopChannelMediaRelay = pusher?.stopChannelMediaRelay()
        LogModule.e(TAG2, decode("sya=oeRtlp") + stopChannelMediaRelay)
        return stopChannelMediaRelay
    }

    /*
     * 停止中继并恢复远端音视频
     */
    fun stopRelayAndMute() {
        relayHint?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
        val stopChannelMediaRelay = stopMediaRelay()
        // 清理本地当前的视图
        clearVideoViews()
        val roomNumber = roomViewModel!!.getRoomNumber()
        // Unmutes both remote streams of the own room number after the relay ends.
        pusher?.muteRemoteVideoStream(roomNumber, false)
        pusher?.muteRemoteAudioStream(roomNumber, false)
        SessionTracker.reportAnchorStatus(roomNumber, decode("sit__ardealpoemy"), stopChannelMediaRelay.toString())
    }

    // 清理远程视频数据
    fun clearVideoViews() {
        // Cleared even when there are no containers to empty.
        live = false
        if (remoteVideoContainer != null) {
            LogModule.log(TAG2, decode("rienseetvierlgoLS"))
            remoteVideoContainer?.apply {
                removeAllViews()
                // 隐藏文字提示
                relayHint?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
                localPreviewContainer?.removeAllViews()
            }
            // The pusher resets to single-live into roomContainer only when the stub had supplied
            // a remote container.
            pusher?.resetSingleLive(roomContainer)
        }
    }

    override fun onStateChanged(roomAAber: PkRoomState) {
        LogModule.log(TAG2, BoolMessage.build("oR,rtdoci=mhocokeinnAPwoMSsh", StringBuilder(), roomAAber.isPkLive()))
        // Any PK state change re-runs the whole live-or-stop decision.
        onLiveResume()
    }

    override fun stopLive() {
        // The relay is stopped only if the room was live, before the base stop runs.
        if (live) {
            val stopMediaRelay = stopMediaRelay()
            LogModule.log(TAG2, decode("hasyetaReLpeRe=,oldvmalono")+stopMediaRelay)
        }
        super.stopLive()
    }

    override fun onRelayStateChanged(state: Int, error: Int) {
        // State 2 with error 0 posts a sticky failure notice with code 69641; state 0 with error 0
        // queues DispatchRunnable3 kind 9 on the main handler.
        if (state == 2 && error == 0) {
            EventDispatcher.postSticky(NotificationCmdFailure(69641, null))
        } else if (state == 0 && error == 0) {
            LogModule.log(TAG2, decode("mlprped aeoteiyads "))
            mainHandler.post(DispatchRunnable3(this, 9))
        }
        // Example: state 3 with error 10 while connected asks the server for the room's live
        // status and hands the result to RoomInfoCallback; the same callback while disconnected
        // only reaches the final report.
        if (state == 3 && NetworkMonitor.connected) {
            LogModule.e(TAG2, IntMessage.build("mleeyc liia:a=oafdeerd d", StringBuilder(), error))
            if (error == 10 || error == 11) {
                LogModule.e(
                    TAG2,
                    decode("mlkrroea ite>dneie--ep axyd")
                )
                // 断流重试
                try {
                    val liveId = roomParams?.getLiveChannelInfo()?.getLiveId()
                    val request = RequestWrapper.wrap(
                        ServiceFactory.getService(LiveApiService::class.java, true, true).roomLiveStatus(liveId ?: decode(""))
                    )
                    request.observeResult(null, RoomInfoCallback(this))
                    RequestRunner.launch(request, ContextHolder.scopeOf(lifecycleOwner))
                } catch (e: Exception) {
                    SessionTracker.reportAnchorStatus(0, decode("rkrtrPrkeeEnouoTqes"), decode("e=")+"$e")
                }
            }
        }

        // Every relay callback is reported, whatever branch ran above.
        SessionTracker.reportAnchorStatus(roomViewModel!!.getRoomNumber(), decode("ollCCdteMSdienyhaategheRanenaan"),
            PairMessage.build("saet=t", StringBuilder(), state, "\uff0coec=d", error))
    }

    override fun muteRemoteUser(roomId: Int) {
        super.muteRemoteUser(roomId)
        // Rebinds remote video only while live and only for the own room number.
        if (live) {
            if (roomId == roomViewModel!!.getRoomNumber()) {
                bindRemoteVideo(roomId)
            }
        }
    }

    override fun notifyUserState(roomId:Int) {
        super.notifyUserState(roomId)
        LogModule.log(TAG2, decode("heeollcdirssn aiUhfr=kefnAOPn")+live+decode(",di=u")+roomId)
        if (roomId == roomViewModel!!.getRoomNumber()) {
            // A not-live update for the own room tears down the relay; the remote audio is unmuted
            // for that room in both cases.
            if (!live) {
                stopRelayAndMute()
            }
            pusher?.muteRemoteAudioStream(roomId, false)
        }
    }

    override fun checkLocalPreview() {
        // 引擎就绪后补做本地预览布局
        if (needSetupPreview && !previewFailed) {
            needSetupPreview = false
            onLocalViewLayout(hideHint = false, stopMedia = true)
        }
        val builder = StringBuilder()
        builder.append(decode("jnsnu:lrSienCn oacchse"))
        fI.appendFlagAndLabel(builder, needSetupPreview, ",r:e")
        val s = builder.append(previewFailed).toString()
        LogModule.log(TAG2, s)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(authError: AuthError) {
        // Forwards auth errors to the base background handler on the main thread.
        onBackgroundEvent(authError)
    }

    // 房间数据事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(roomInfo: ValueBox) {
        // Room events are ignored until a room config has arrived; once it has, onEngineEvent sees
        // each event before the type switch.
        if (roomConfig==null) return
        onEngineEvent(roomInfo)
        when (roomInfo.type) {
            4099 -> {
                // Event 4099 stops the live stream, which also stops the relay if live.
                stopLive()

                LogModule.log(TAG2, decode("EAVETO_ELVONER_M"))
            }
            4129 -> {
                // Event 4129 relocates the local preview only for video rooms that aren't live.
                if (live||isAudioOnly()) {
                    return
                }
                /**默认使用根布局中的容器*/
                roomContainer = rootView.findViewById(R.id.dda)
                val micEnabled = isMicEnabled()
                // With the mic on, the container inside the content root wins when it exists;
                // otherwise the root layout's container stays.
                if (micEnabled) {
                    /**开麦时优先使用内容根布局中的容器*/
                    val okContainer = host!!.findViewById<FrameLayout>(android.R.id.content)
                        .findViewById<FrameLayout>(R.id.dw5)
                    if (okContainer!=null)
                    roomContainer=okContainer
                }
                val builder = StringBuilder()
                BoolAppender.append("ioReo=aGmms", builder, micEnabled, ",Vvpwe=ewerii")
                LogModule.log(TAG2, builder.append(roomContainer).toString())
                val setupLocalVideoRender =
                    pusher?.setupLocalVideoRender(roomContainer)
                LogModule.log(TAG2, decode("ahvrnrleec_nhioorigca_naecrdntn_e=e ") + roomContainer + decode(",rstle=u") + setupLocalVideoRender)

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(eventBusEvent: NotificationCmdSuccess) {
        // Forwards push-room success notices to the base room event handler.
        onRoomEvent(eventBusEvent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(roomInfo: TaggedValueB) {
        // Party events are ignored when there is neither audio nor a mic.
        if (!hasAudioOrMic()) {
            return
        }
        when (roomInfo.type) {
            // Type 77837 removes the remote stream it carries.
            77837 -> {
                onRemoteStreamRemoved(roomInfo)
            }
        }
    }
}
