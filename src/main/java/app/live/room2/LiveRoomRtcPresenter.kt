/*
 * Ties one live room session to the shared RtcManager engine and keeps the local mic, remote audio
 * and background music in step with chat-room callbacks and EventBus events. bindRoom stores the
 * session and channel, registers rtcCallback, mutes everything and arms a 10-second timeout;
 * joinChannel and requestMic build on that state, and leave removes the callback, cancels the
 * timeout and resets RtcManager.sessionState. The engine callbacks onFailed and onSuccess hand
 * their work to mainHandler, while the bus subscribers run on the main thread and mostly act only
 * while active is true. The flags onMic and busy and the pendingMessage field carry state between
 * these paths.
 */
package app.live.room2

import android.os.Handler
import android.view.View
import api.gson.ServiceFactory
import app.context5.App
import app.analytics4.EventBuilder
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.chatroom.ChatRoomPresenter as ChatRoomCallback
import app.chatroom.api.RoomEventListener
import app.liveroom.RoomViewModel
import app.liveroom.TypedCallbackAdapter
import app.liveroom.UserInfoParamsBuilder
import app.chatroom3.ChatRoomManager
import app.json2.JsonHelper
import app.live.LiveRoomLoader
import app.live.LiveRoomManager
import app.live.RoomSession
import app.live.ShowLoadingTask
import app.live.room2.StateNotifyTask as RtcSuccessTask
import app.live.VolumeUsersTask
import app.live.api.LiveApiService
import app.live.ctrl.ValueBox
import app.live.listeners.EventCallback
import app.live.listeners.SessionTracker
import app.live.rtc.RtcManager
import log.api.Analytics
import app.model.data.CallEndEvent
import app.model7.FlagHolder
import app.model7.TaggedValueB
import request.RequestWrapper as Requests
import app.result2.Outcome
import app.user3.UserManager
import app.account.isSelf as isSameUser
import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import app.core.AppDispatchers as MainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.text.LogChain as BooleanPrinter
import app.text.LogChain as ErrorTextFormatter
import app.analytics4.EventChain as EventPairWriter
import app.text.LogChain as FlagLogAppender
import app.analytics4.EventChain as EventCodeWriter
import app.text.LogChain as IntPrinter
import io.agora.rtc2.IRtcEngineEventHandler
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.LogFormat as BooleanLogAppender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.LogChain as ResultTextFormatter
import app.text.LogChain as StringLogAppender
import app.text.LogChain as TwoIntAppender
import app.analytics4.EventChain as EventReasonWriter
import app.logging.LogFormat as IntLogAppender
import app.core4.Logger
import app.core4.ToastHelper

/**
 * scene only feeds isPipScene, which decides whether errors, kicks and call events exit the room
 * or re-request the mic. The instance registers itself with the default EventBus when it is built,
 * so its subscriber methods can receive events before any room is bound.
 */
class LiveRoomRtcPresenter(
    val scene: String,
) : RoomEventListener<RoomViewModel> {

    /**
     * While false, onAudioVolumeIndication, onAudioMixingStateChanged, liveRoom, partyEvent and
     * onCallEndEvent return early, and onPrivateCallingEvent skips its re-request branch.
     */
    var active = false
    /**
     * Set by requestMic once a request is posted and by onMicStateChanged for codes 7 or 1.
     * Cleared by cancelMicRequest, onMicStateChanged code 2, onConnected code 1 and onCurrentMusic
     * codes 1 or 408. requestMic refuses to send a second request while it is true.
     */
    var onMic = false
    /**
     * Lazy, so the adapter and its ChatRoomCallback are only created when the first mic request is
     * made.
     */
    val msgSender: Lazy<TypedCallbackAdapter> = lazy { TypedCallbackAdapter(ChatRoomCallback()) }
    /**
     * Holds the builder most recently submitted by requestMic, so that cancelMicRequest can pass
     * the same object to leave.
     */
    var pendingMessage: UserInfoParamsBuilder? = null

    /**
     * Set by joinChannel when RtcManager has not joined yet, marking that a start was asked for
     * before the engine was ready.
     */
    @JvmField
    var pendingStart = false
    @JvmField
    var roomListener: EventCallback? = null
    @JvmField
    var channelInfo: LiveChannelInfo? = null
    @JvmField
    var roomSession: RoomSession? = null

    @JvmField
    var state = 0

    /**
     * Held weakly so the presenter does not keep the room view alive.
     */
    var roomView: WeakReference<View>? = null

    /**
     * EventBus throws if the same subscriber is registered twice, so the isRegistered check lets
     * this block run safely if the object is already on the bus.
     */
    init {
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * Replaced by bindRoom. muteAll and the kick handlers compare it with "type_float", and
     * bindRoom skips the channel switch for that value.
     */
    var roomType = StringDecoder.decode("")

    val mainHandler: Handler = App.mainHandler
    /**
     * joinChannel claims this flag with compareAndSet, so its room load runs once. Only leave
     * clears it, and only after leaveChannel returns 0.
     */
    @JvmField
    val busy = AtomicBoolean(false)

    // runs 10 s after a room is bound
    val timeoutTask =
        Runnable {
            // In this class, sessionState is raised only by onAudioVolumeIndication and reset to 0
            // by leave. If it is still 0 ten seconds after binding, no positive total volume has
            // been reported, so -1001 is sent to analytics.
            if (RtcManager.sessionState == 0) {
                reportError(-1001, "Sfkismg khk")
            }
        }

    /**
     * Builds one analytics event from the code and message plus the anchor uid, live id, mode type
     * and room type. The live id and mode type fall back to a fixed value when the session or
     * channel is null. The anchor uid and room type are passed as null in that case.
     */
    fun reportError(
        code: Int,
        msg: String,
    ) {
        val event = EventBuilder(StringDecoder.decode("avieo_aglr"))
        EventPairWriter.put("faotl", event, StringDecoder.decode("tyep"), "sgaet", msg)
        event.putParam(StringDecoder.decode("aiudcron_h"), channelInfo?.anchorUidInt?.toString())
        event.putParam(
            StringDecoder.decode("live_id"),
            roomSession?.roomInfo?.liveId ?: StringDecoder.decode(""),
        )
        event.putParam(
            StringDecoder.decode("meoeytdp_"),
            channelInfo?.modeType?.toString() ?: StringDecoder.decode(""),
        )
        // put writes the code into the event and returns the key that the next line uses for the
        // room type.
        val roomTypeKey = EventCodeWriter.put(code, event, StringDecoder.decode("aiudtnoc_i"), "reomytop_")
        event.putParam(roomTypeKey, roomSession?.roomInfo?.roomType?.toString())
        Analytics.dispatch(event)
    }

    /**
     * Kept as a single instance so that addCallBack in bindRoom and removeCallBack in leave refer
     * to the same object.
     */
    val rtcCallback: ILiveCallback =
        object : ILiveCallback {
            override fun onFailed(
                errorCode: Int,
                msg: String?,
            ) {
                // Failures are dropped while rooms are disabled. Otherwise they are posted to the
                // main thread, so onRtcError and any exitRoom call run there.
                if (!LiveRoomManager.isRoomEnabled()) {
                    return
                }
                mainHandler.post { onRtcError(errorCode, msg) }
            }

            override fun onAudioVolumeIndication(
                speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?,
                totalVolume: Int,
            ) {
                super.onAudioVolumeIndication(speakers, totalVolume)
                if (!active) {
                    return
                }
                // Keeps the highest total seen since the last leave. For example, totals of 40
                // then 25 leave sessionState at 40. Any value above 0 stops the timeout task from
                // reporting.
                if (totalVolume > RtcManager.sessionState) {
                    RtcManager.sessionState = totalVolume
                }
                // With no room info or no mic list, nothing below runs, including the uid-0
                // rewrite.
                val roomInfo = roomSession?.roomInfo ?: return
                val micList = roomInfo.micList
                micList ?: return
                val liveId = roomInfo.liveId ?: StringDecoder.decode("")
                val anchorUid = roomSession?.roomInfo?.anchorInfo?.anchorUid
                // speakers that are neither on a mic seat nor the anchor
                val leftUids =
                    speakers?.filterNotNull()?.mapNotNull { speaker ->
                        if (speaker.uid == 0) {
                            // Agora reports the local speaker with uid 0. It is rewritten in place
                            // to the user's own uid so the seat and anchor checks below can match
                            // it.
                            speaker.uid = UserManager.uidAsInt
                        }
                        // Mic seat uids are strings, so the numeric speaker uid is compared in its
                        // string form.
                        val micUser = micList.firstOrNull { it.uid == speaker.uid.toString() }
                        if (micUser != null || speaker.uid.toString() == anchorUid) {
                            return@mapNotNull null
                        }
                        speaker
                    } ?: emptyList()
                // Example: speakers 5 and 6, where 5 holds a seat and neither is the anchor, give
                // [6]. That triggers a leave report and a room reload whose VolumeUsersTask
                // receives those speakers.
                if (leftUids.isNotEmpty()) {
                    SessionTracker.reportRoomLeave()
                    LiveRoomLoader.loadRoom(liveId, false, VolumeUsersTask(leftUids))
                }
            }

            override fun onSuccess(
                status: Int,
                code: Int,
                msg: String?,
            ) {
                val roomEnabled = LiveRoomManager.isRoomEnabled()
                // A success is ignored when rooms are disabled and the presenter is inactive. When
                // either one holds, it is ignored only if a session is already active or a
                // floating window is available. Example: rooms disabled, active true, no session
                // and no floating window gives ignored = false, so the task is posted.
                val ignored =
                    if (roomEnabled || active) {
                        SessionManager.getInstance().isAnyActive || PipPermissionUtil.isFloatingWindowAvailable()
                    } else {
                        true
                    }
                val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
                val builder = StringBuilder()
                TwoIntAppender.append("os= Steunonccacis", builder, status, ",di=u", code)
                BooleanLogAppender.appendAndLog(" otii=nondc", builder, ignored, tag)
                if (ignored) {
                    return
                }
                mainHandler.post(RtcSuccessTask(status, this@LiveRoomRtcPresenter, code))
            }

            override fun onAudioMixingStateChanged(
                state: Int,
                errorCode: Int,
            ) {
                super.onAudioMixingStateChanged(state, errorCode)
                if (!active) {
                    return
                }
                Logger.log(
                    StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                    StringDecoder.decode("oitdMennnohiai agduxtegSAC") + state + " " + errorCode,
                )
                // Error 723 takes precedence over the reported state. It is passed to onMusicState
                // in place of the state, which selects the branch there that advances to the next
                // track.
                if (errorCode == 723) {
                    onMusicState(this@LiveRoomRtcPresenter, 723)
                    return
                }
                onMusicState(
                    this@LiveRoomRtcPresenter,
                    state,
                )
            }
        }

    /**
     * Exact, case-sensitive match on the scene string given to the constructor.
     */
    fun isPipScene(): Boolean = scene == "scene_pip"

    fun onRtcError(
        ecd: Int,
        msg: String?,
    ) {
        // Codes 5001 and 5003 exit the room only in the pip scene, with the code appended to the
        // exit reason. They are still logged afterwards. Code 5007 is the only one that skips the
        // log.
        if ((ecd == 5001 || ecd == 5003) && isPipScene()) {
            LiveRoomManager.exitRoom(StringDecoder.decode("aoag_r") + ecd)
        }
        if (ecd == 5007) {
            return
        }
        Logger.e(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            ErrorTextFormatter.format("hiea=edodFelcna ld", StringBuilder(), ecd, ",gs=rroeMr", msg),
        )
    }

    /**
     * When leaveChannel is true, the channel is left, and busy is released only if the engine
     * returns 0, so a failed leave keeps joinChannel blocked. The remaining teardown always runs:
     * local audio is muted, the timeout is cancelled, the callback is removed and sessionState
     * returns to 0, so the next bind starts a fresh timeout window. release additionally frees the
     * engine.
     */
    fun leave(
        leaveChannel: Boolean,
        release: Boolean,
    ) {
        if (leaveChannel) {
            val ecd = RtcManager.engine!!.leaveChannel()
            val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
            IntLogAppender.appendAndLog("uvla=Crnhelenesa e", StringBuilder(), ecd, tag)
            if (ecd == 0) {
                busy.set(false)
            }
        }
        RtcManager.muteLocalAudioStream(true)
        mainHandler.removeCallbacks(timeoutTask)
        RtcManager.removeCallBack(rtcCallback)
        RtcManager.sessionState = 0
        if (release) {
            RtcManager.release(true)
        }
    }

    /**
     * Only logs the code, then hands the outcome to ChatRoomManager with a ChatActionHandler bound
     * to this presenter.
     */
    override fun onConnecting(outcome: Outcome<RoomViewModel>) {
        Logger.log(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("o,  Eptv: nnytee ") + outcome.code + " ",
        )
        ChatRoomManager.dispatchMessage(
            outcome,
            null,
            null,
            ChatActionHandler(this@LiveRoomRtcPresenter),
        )
    }

    override fun onConnected(outcome: Outcome<RoomViewModel>) {
        val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
        StringLogAppender.appendAndLog(
            StringBuilder()
                .append(StringDecoder.decode("eaenhxnrtce p   oretmoiotc"))
                .append(outcome.extra)
                .append(' '),
            outcome.message,
            tag,
        )
        val code = outcome.code
        // Any code other than 1, including null, stops here after the log line.
        if (code == null || code != 1) {
            return
        }
        onMic = false
        if (isPipScene()) {
            LiveRoomManager.exitRoom(StringDecoder.decode("eat_erphnxtetceoi_nc"))
        }
        // The reported value joins extra and message with an underscore. For example, extra "a"
        // and message "b" give "a_b".
        val event = EventBuilder(StringDecoder.decode("aipptnoc_i"))
        event
            .putParam(
                EventReasonWriter.put("eat_erphnxtetceoi_nc", event, StringDecoder.decode("soinbcaut_"), "mgs"),
                "${outcome.extra}_${outcome.message}",
            )
        Analytics.dispatch(event)
    }

    /**
     * Turning the mic on disables local video, takes the mic and unmutes, which also restores the
     * music publish volume. Turning it off only mutes, so the logged result stays -1.
     */
    fun setMicOn(on: Boolean) {
        var ecd = -1
        if (on) {
            RtcManager.enableLocalVideo(false)
            ecd = RtcManager.takeMic()
            muteLocalAudio(false)
        } else {
            muteLocalAudio(true)
        }
        Logger.d(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("opncie M") + on + StringDecoder.decode(" cctts ikMee =uekRtimlaa") + ecd,
        )
    }

    /**
     * Ties the published music volume to the mic. Muting publishes the music at 0, and unmuting
     * restores the current track's volume.
     */
    fun muteLocalAudio(muted: Boolean) {
        val result = RtcManager.engine!!.muteLocalAudioStream(muted)
        val mVum = updateMixingVolume(!muted)
        Logger.d(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            ResultTextFormatter.format("mtl=cseiuR", StringBuilder(), result, " llVuo=eimsetsmuuRc", mVum),
        )
    }

    /**
     * When publishing, uses the current track's curVolume, or 30 if the session, room info, track
     * or volume is missing. Otherwise it uses 0. Returns the engine's result code for the volume
     * change.
     */
    fun updateMixingVolume(publish: Boolean): Int {
        val volume: Int
        if (publish) {
            volume =
                roomSession
                    ?.roomInfo
                    ?.curMusicInfo
                    ?.curVolume ?: 30
            val logger = Logger
            val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
            IntPrinter.appendAndPrint("gVums uis=ulool mueVceMemtic", StringBuilder(), volume, logger, tag)
        } else {
            volume = 0
        }
        return RtcManager.engine!!.adjustAudioMixingPublishVolume(volume)
    }

    override fun onMicStateChanged(outcome: Outcome<RoomViewModel>) {
        val code = outcome.code
        // Codes 7 and 1 mark the user on the mic and code 2 clears it. Any other code, or null,
        // leaves onMic unchanged.
        if (code != null && code == 7 || (code != null && code == 1)) {
            onMic = true
            Logger.log(
                StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                StringDecoder.decode("eastrehccc n o rtmssoeu"),
            )
        } else if (code != null && code == 2) {
            onMic = false
            Logger.log(
                StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                StringDecoder.decode("easirehccc x o ttmssosu"),
            )
        }
    }

    override fun onCurrentMusic(outcome: Outcome<RoomViewModel>) {
        val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
        StringLogAppender.appendAndLog(
            StringBuilder()
                .append(StringDecoder.decode("eafrotoe h ar mlc itn"))
                .append(outcome.extra)
                .append(' '),
            outcome.message,
            tag,
        )
        val code = outcome.code
        // Continues only for codes 1 and 408. Everything else, including null, returns after
        // logging.
        if ((code == null || code != 1) && (code == null || code != 408)) {
            return
        }
        onMic = false
        if (isPipScene()) {
            LiveRoomManager.exitRoom(StringDecoder.decode("eatfcelin__trah"))
        }
        val event = EventBuilder(StringDecoder.decode("aipptnoc_i"))
        event
            .putParam(
                EventReasonWriter.put("eatfcelin__trah", event, StringDecoder.decode("soinbcaut_"), "mgs"),
                "${outcome.extra}_${outcome.message}",
            )
        Analytics.dispatch(event)
    }

    /**
     * Order matters here: RtcManager receives the channel info before rtcSwitchRoom reads it, and
     * the callback is added before the switch so events from the new room are caught. Float rooms
     * keep the current channel. After the switch everything is muted, and only sessions with
     * roomType 2 request the mic straight away.
     */
    fun bindRoom(
        roomSession: RoomSession,
        roomType: String,
    ) {
        this.roomSession = roomSession
        this.roomType = roomType
        this.channelInfo = roomSession.channelInfo
        RtcManager.channelInfo = channelInfo
        RtcManager.muteMicOnJoin = false
        RtcManager.addCallBack(rtcCallback)
        if (roomType != "type_float") {
            RtcManager.rtcSwitchRoom(roomType, channelInfo)
        }
        muteAll()
        Logger.d(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("caryeeecedhDr knl"),
        )

        // Removing the task first leaves only one pending timeout, so rebinding restarts the full
        // 10-second window.
        mainHandler.removeCallbacks(timeoutTask)
        mainHandler.postDelayed(timeoutTask, 10000)

        if (this.roomSession?.roomType == 2) {
            requestMic()
        }
    }

    /**
     * Needs a chat room id and user info. If either is missing, the method returns without
     * touching onMic. The presenter is attached to the sender before the request is submitted.
     */
    fun requestMic() {
        if (onMic) {
            Logger.log(
                StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                StringDecoder.decode("hrotremhea to c dan"),
            )
            return
        }
        val liveRoomId = roomSession?.roomInfo?.chatRoomId ?: return
        Logger.log(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("etrnoomeahtRC"),
        )
        msgSender.value.attach(this)
        val userInfo = UserManager.getUserInfo()
        userInfo ?: return
        // onMic is set only after the null checks, so a request that cannot be posted leaves the
        // mic free for a later one.
        onMic = true
        // A single entry holding the JSON form of the user info. It includes the intimacy relation
        // and the new-user flag, which is false when unknown.
        val params =
            hashMapOf<String, Any?>(
                StringDecoder.decode("uosrnief_") to
                    JsonHelper.toJson(
                        NimChatUserInfo().fromUserInfo(
                            userInfo,
                            intimacy = roomSession?.roomInfo?.intimacyRelationInfo,
                            new = roomSession?.roomInfo?.isNewGameUser ?: false,
                        ),
                    ),
            )
        pendingMessage =
            UserInfoParamsBuilder(
                liveRoomId,
            ).apply {
                this.userId = userInfo.uid
                this.nickname = userInfo.nickName ?: StringDecoder.decode("")
                this.avatarUrl = userInfo.avatarUrl ?: StringDecoder.decode("")
                this.params = params
                this.fansInfoProvider = MemberInfoProvider(userInfo)
                this.flagProvider = null
            }
        msgSender.value.submit(
            pendingMessage!!,
        )
    }

    /**
     * onMic is cleared even when nothing is pending. leave is called only for a pending builder,
     * which is then dropped so a repeated call does nothing more.
     */
    fun cancelMicRequest() {
        Logger.log(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("eRhtiCtmoaxo"),
        )
        onMic = false
        val pendingMessage = pendingMessage
        if (pendingMessage != null) {
            msgSender.value.leave(pendingMessage)
            this.pendingMessage = null
        }
    }

    /**
     * Leaves the mic on the engine and drops the published music volume to 0. It does not change
     * onMic.
     */
    fun leaveMic() {
        val ecd = RtcManager.leaveMic()
        val mVum = updateMixingVolume(false)
        Logger.d(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            ResultTextFormatter.format("mev celia ", StringBuilder(), ecd, " ejtstsRldauu=", mVum),
        )
    }

    /**
     * Does nothing while inactive. Otherwise it dispatches on the event code. Codes not listed
     * below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(event: ValueBox) {
        if (active) {
        } else {
            return
        }
        when (event.code) {
            4136 -> {
                event.value.let {
                    // Kick commands for a different live id are logged and ignored. A null channel
                    // is compared against the fallback value.
                    if (it is KickOutRoomCmd) {
                        val liveId = it.liveId
                        val msg = it.msg
                        if (liveId != (channelInfo?.liveId ?: StringDecoder.decode(""))) {
                            val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
                            val builder =
                                StringBuilder()
                                    .append(StringDecoder.decode("nrcomo   rtou"))
                                    .append(liveId)
                                    .append(',')
                            StringLogAppender.appendAndLog(
                                builder,
                                channelInfo?.liveId ?: StringDecoder.decode(""),
                                tag,
                            )
                            return
                        }
                        // In a float room with a session already active, the kick only sets
                        // LiveRoomManager.ready to false. No toast is shown and the room is not
                        // exited.
                        if (SessionManager.getInstance().isAnyActive &&
                            roomType == "type_float"
                        ) {
                            LiveRoomManager.ready = false
                            return
                        }
                        // The toast is shown only for a non-null, non-empty message. The room is
                        // exited only in the pip scene.
                        msg?.takeIf { it.isNotEmpty() }?.let {
                            ToastHelper.show(it)
                        }
                        if (isPipScene()) {
                            LiveRoomManager.exitRoom(StringDecoder.decode("kmikorco_"))
                        }
                    }
                }
            }

            4156 -> {
                event.value.let {
                    // Same checks as the 4136 branch, applied to theme-party kick commands with
                    // their own exit reason.
                    if (it is KickOutThemePartyRoomCmd) {
                        val liveId = it.liveId
                        val msg = it.msg
                        if (liveId != (channelInfo?.liveId ?: StringDecoder.decode(""))) {
                            val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
                            val builder =
                                StringBuilder()
                                    .append(StringDecoder.decode("nrcomo   rtou"))
                                    .append(liveId)
                                    .append(',')
                            StringLogAppender.appendAndLog(
                                builder,
                                channelInfo?.liveId ?: StringDecoder.decode(""),
                                tag,
                            )
                            return
                        }
                        if (SessionManager.getInstance().isAnyActive &&
                            roomType == "type_float"
                        ) {
                            LiveRoomManager.ready = false
                            return
                        }
                        ToastHelper.show(msg)
                        if (isPipScene()) {
                            LiveRoomManager.exitRoom(StringDecoder.decode("kecaakytigp__rm"))
                        }
                    }
                }
            }

            4153 -> {
                // The event value must be a Boolean. The hard cast throws for any other type.
                RtcManager.muteAllRemoteAudioStreams(event.value as Boolean)
            }

            4099 -> {
                // The local mic is left first, unconditionally. The server-side leave below is
                // sent only when room info, a mic list and a seat taken by this user all exist.
                // findLast picks the last matching seat if there are several.
                leaveMic()
                val key = SessionTracker.pendingKey
                val roomInfo = roomSession?.roomInfo ?: return
                val micList = roomInfo.micList ?: return
                val micUser =
                    micList.findLast {
                        UserManager.isSameUser(it.uid) &&
                            it.isTaken
                    }
                micUser ?: return
                val action = StringDecoder.decode("lvaee")
                val micId = micUser.micId
                val liveId = roomInfo.liveId ?: StringDecoder.decode("")
                val userUid = UserManager.uid
                val apiService = ServiceFactory.getService(LiveApiService::class.java, true, true)
                val task =
                    Requests.wrap(
                        apiService.micAction(
                            action,
                            micId,
                            liveId,
                            userUid,
                            null,
                            SessionTracker.sessionTag,
                            null,
                            key,
                        ),
                    )
                // The request is launched on the main dispatcher. Its success result is observed
                // by a LeaveMicCallback bound to this presenter.
                task.launchIn(CoroutineScope(MainDispatcher.main), CoroutineStart.DEFAULT)
                task.onSuccess.observe(null, LeaveMicCallback(this))
            }

            4168 -> {
                // Only a String value replaces the current role. Null or any other type is
                // ignored.
                val role = event.value as? String
                if (role != null) {
                    roomSession?.roomInfo?.currentRole = role
                }
            }

            // Acts only in the pip scene: marks the room ready and flags the current track as not
            // playing.
            4182 -> {
                if (isPipScene()) {
                    LiveRoomManager.onRoomReady()
                    val playingMusic = currentMusic()
                    playingMusic?.isPlaying = false
                }
            }
        }
    }

    fun currentMusic(): MusicInfo? = roomSession?.roomInfo?.curMusicInfo

    /**
     * Remote and local video are muted only for float rooms. Audio is always muted both ways, and
     * the remote video view is cleared.
     */
    fun muteAll() {
        RtcManager.apply {
            if (roomType == "type_float") {
                muteAllRemoteVideoStreams(true)
                muteLocalVideoStream(true)
            }
            muteAllRemoteAudioStreams(true)
            setupRemoteVideo(null)
            muteLocalAudioStream(true)
        }
    }

    /**
     * If the engine has not joined, the method records pendingStart and returns. Otherwise busy
     * admits only one run until leave frees it. The flag is claimed even when the session is not
     * roomType 2 and nothing else happens.
     */
    fun joinChannel() {
        Logger.log(
            StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
            StringDecoder.decode("siiLvgrantt"),
        )
        if (!RtcManager.joined) {
            pendingStart = true
            Logger.log(
                StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                StringDecoder.decode("wnigiiLavt"),
            )
            return
        }
        if (busy.compareAndSet(false, true)) {
        } else {
            return
        }
        val session = roomSession
        if (session != null && session.roomType == 2) {
            // Local audio is muted to match the session's active flag. The room is then reloaded
            // by live id, with a MicUsersUpdater bound to this presenter.
            RtcManager.muteLocalAudioStream(session.active)
            channelInfo?.let {
                LiveRoomLoader.loadRoom(it.liveId ?: StringDecoder.decode(""), true, MicUsersUpdater(this))
            }
        }
    }

    /**
     * Maps mixing states to the current track's isPlaying flag. The 723 branch switches to the
     * next track. Every caller in this class passes this presenter.
     */
    fun onMusicState(
        presenter: LiveRoomRtcPresenter,
        state: Int,
    ) {
        when (state) {
            AUDIO_MIXING_STATE_PLAYING -> {
                presenter.currentMusic()?.isPlaying = true
            }

            AUDIO_MIXING_STATE_PAUSED -> {
                presenter.currentMusic()?.isPlaying = false
            }

            AUDIO_MIXING_STATE_STOPPED -> {
                presenter.currentMusic()?.isPlaying = false
            }

            AUDIO_MIXING_STATE_FAILED -> {
                presenter.currentMusic()?.isPlaying = false
            }

            723 -> {
                // move on to the next track in the room's list, wrapping to the first
                presenter.currentMusic()?.isPlaying = false
                val roomInfo = presenter.roomSession?.roomInfo ?: return
                val musicData = roomInfo.musicData
                if (musicData?.isNotEmpty() != true) {
                    return
                }
                val curMusicInfo = roomInfo.musicData
                if (curMusicInfo != null) {
                    val currentMusic = roomInfo.curMusicInfo ?: return
                    // The next index wraps to 0 past the end. For example, with 3 tracks and the
                    // current track at index 2, 2 + 1 = 3 becomes 0.
                    val nextIndex = (currentMusic.index(curMusicInfo) + 1).let { if (it >= curMusicInfo.size) 0 else it }
                    if (nextIndex >= 0 && curMusicInfo.size > nextIndex) {
                        // A null entry at that index leaves the current track in place. Otherwise
                        // the old track is reset, the new one becomes current, and mixing restarts
                        // from its curPosition.
                        curMusicInfo[nextIndex]?.let {
                            currentMusic.reset()
                            roomInfo.curMusicInfo = it
                            RtcManager.startAudioMixing(
                                it.path,
                                false,
                                false,
                                1,
                                it.curPosition,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onUserLeft(
        userId: String,
        leaveMic: Boolean,
    ) {
    }

    /**
     * Events with tag 77837 and an Int value mute that remote uid's audio and video. Other tags or
     * value types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyEvent(event: TaggedValueB) {
        if (!active) {
            return
        }
        if (event.tag == 77837) {
            event.value.let {
                if (it is Int) {
                    val engine = RtcManager.engine
                    val muteAudio =
                        engine!!.muteRemoteAudioStream(it, true)
                    val muteVideo =
                        engine!!.muteRemoteVideoStream(it, true)
                    Logger.d(
                        StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                        StringDecoder.decode("mauui ileo el:uv mdvnidt") + it + " " + muteAudio + " " + muteVideo,
                    )
                }
            }
        }
    }

    /**
     * Only in the pip scene, while active and with no live session running: the mic is requested
     * if not already held, and a loading task is posted one second later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        if (!active) return
        if (!SessionManager.getInstance().liveActive.get() && isPipScene()) {
            if (!onMic) {
                requestMic()
            }
            LiveRoomManager.mainHandler.postDelayed(ShowLoadingTask(0), 1000)
        }
    }

    /**
     * Runs only in the pip scene and, unlike the other subscribers, is not gated on active. A true
     * flag cancels the mic request, marks the room ready and stops the track flag. A false flag
     * re-requests the mic only while active with no session active; otherwise it just logs active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagHolder) {
        if (isPipScene()) {
            if (event.flag) {
                cancelMicRequest()
                LiveRoomManager.onRoomReady()
                val playingMusic = currentMusic()
                playingMusic?.isPlaying = false
            } else {
                if (active) {
                    if (!SessionManager.getInstance().isAnyActive) {
                        if (!onMic) {
                            requestMic()
                        }
                        LiveRoomManager.mainHandler.postDelayed(ShowLoadingTask(0), 1000)
                        return
                    }
                }
                val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
                FlagLogAppender.appendAndLog(
                    StringBuilder().append(StringDecoder.decode("pelea  narc lvevitt")),
                    active,
                    tag,
                )
            }
        }
    }

    /**
     * The mixing state values are compared in onMusicState against the state passed by
     * onAudioMixingStateChanged.
     */
    companion object {
        const val AUDIO_MIXING_STATE_PLAYING = 710
        const val AUDIO_MIXING_STATE_STOPPED = 713
        const val AUDIO_MIXING_STATE_PAUSED = 711
        const val AUDIO_MIXING_STATE_FAILED = 714

        /**
         * Mutes or unmutes a remote uid only when no call is in progress and the uid is non-null.
         * Otherwise it just logs the requested mute flag.
         */
        @JvmStatic
        fun muteRemoteAudio(
            uid: Int?,
            mute: Boolean,
        ) {
            if (!AppConfig.isInCall() && uid != null) {
                val result = RtcManager.engine!!.muteRemoteAudioStream(uid, mute)
                Logger.d(
                    StringDecoder.decode("xanhLolo-CGrlrlevtebolis"),
                    StringDecoder.decode("arouma itsde ") + uid + StringDecoder.decode(" rstle=u") + result + " " + mute,
                )
                return
            }
            val logger = Logger
            val tag = StringDecoder.decode("xanhLolo-CGrlrlevtebolis")
            BooleanPrinter.appendAndPrint("mdrfgdiiou e on.Aydio", StringBuilder(), mute, logger, tag)
        }
    }
}
