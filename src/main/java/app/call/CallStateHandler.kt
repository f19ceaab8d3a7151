/*
 * Processes an incoming private-room call. It stamps the receive time and checks whether the
 * call's timestamp lies within 40 seconds of the server-adjusted clock. Whatever the outcome, it
 * reports the audio flag, the window result and the live-room flag through CallDispatch and
 * LogHelper. If no audio session is active and the call is fresh, it plays the ring, launches
 * privateRoomCallTask, sets SessionManager's live flag and then either posts a sticky event or
 * opens PrivateRoomActivity. A stale call instead launches privateRoomRingTask and reports
 * ServerInfoProperties for the call.
 */
package app.call

import app.context5.AppContextHolder2 as Analytics
import app.calltask.ServerClock
import app.calltask.SessionManager
import app.core4.Logger
import app.event2.EventBus
import app.device2.JsonUtils
import app.live.util.dispatch.CallDispatch
import app.liveroom.model.NotificationCmdSuccess
import unnamed.LogHelper
import app.privateroom.PrivateRoomCall
import app.proto2.PrivateRoomAction
import app.reporting.RingerReporter
import app.room.share.RoomStateUtils
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 私聊通话状态处理器
 */
class CallStateHandler(private val callback: BaseLiveRoomPresenter) :
    Function2<PrivateRoomCall, Boolean, Unit> {

    override fun invoke(call: PrivateRoomCall, busy: Boolean) {
        // 记录接收时间戳
        call.callInfo?.receiveTs = System.currentTimeMillis()

        val callInfo = call.callInfo
        val manager = SessionManager.instance
        // Read once. Every later decision uses this snapshot, and when it is true the method only
        // reports and logs.
        var isCallActive = manager.audioActive.get()
        
        // Local time plus ServerClock.timeOffset approximates the server clock in milliseconds, so
        // the window check does not depend on device clock skew.
        val serverTime = System.currentTimeMillis() + ServerClock.timeOffset
        // The call's timestamp is compared with serverTime in seconds, so a call passes when it is
        // up to 40 seconds older or newer than that clock.
        val timestampDiff = call.timestamp
        // 判断是否处于有效时间窗口
        val isValidWindow = kotlin.math.abs((timestampDiff - serverTime) / 1000) <= 40
        val isRoomRole = RoomStateUtils.isLiveRoom()
        var callId = callInfo?.roomCallId ?: ""
        var callPhone = callInfo?.peerUidString ?: ""
        // The three flags are serialized with JsonUtils as the event data of the first report.
        val eventProperties = CallStatusProperties(isCallActive, isValidWindow, isRoomRole)
        var callType = ""
        callType = callInfo?.role?.name ?: ""
        // Runs on every invocation, before any branching; a missing callInfo yields empty strings
        // for id, peer and role.
        CallDispatch.dispatchCall(
            StringDecoder.decode("cera_plcal_aelvrctvii_eeeel"),
            eventData = JsonUtils.toJson(eventProperties),
            callId = callId,
            peerUid = callPhone,
            role = callType,
        )

        val logTag = StringDecoder.decode("CtoeonuieNbmsfricotitvrasO")
        LogHelper.appendAndLog(
            ",osPnuR:mhio",
            StringBuilder().append(StringDecoder.decode("rpciicv s:ii i  eemvlatnaCleenr atllveg")).append(isCallActive)
                .append(StringDecoder.decode(",aetdi:mvnilI")).append(isValidWindow),
            isRoomRole,
            logTag,
        )

        // 处理未接听状态的情况
        if (!isCallActive) {
            if (isValidWindow) {
                // 在有效时间窗口内，播放铃声并更新状态
                callInfo?.let {
                    RingerReporter.playRingerSound(it.roomCallId, AVChatSoundPlayer.RingerTypeEnum.RING)
                    // An already active live session turns the action into BUSY; otherwise it is
                    // RING.
                    val roomAction =
                        if (manager.liveActive.get()) PrivateRoomAction.PRIVATE_ROOM_ACTION_BUSY else PrivateRoomAction.PRIVATE_ROOM_ACTION_RING
                    // The coroutine runs in GlobalScope, detached from any lifecycle, so
                    // setLiveActive and the navigation below do not wait for it.
                    GlobalScope.launch {
                        privateRoomCallTask(it, roomAction)
                    }
                    // 更新会话状态标记
                    manager.setLiveActive(StringDecoder.decode("ri_iaciee_lctitlevane"), "", true)

                    // The sticky post carries command 8215 with the call info, so subscribers
                    // registering later still receive it.
                    if (isRoomRole) {
                        // 房间角色，发布事件
                        EventBus.postSticky<Any>(NotificationCmdSuccess(8215, it))
                    } else {
                        // Outside a live room the call screen is started from the application
                        // context, passing false as its third argument.
                        PrivateRoomActivity.Launcher.start(Analytics.appContext, it, false)
                    }
                }
            } else {
                // 在无效时间窗口内，处理其他逻辑
                Logger.log(
                    StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                    StringDecoder.decode("pceative dlnailimar slvt ii ")
                )
                // A stale call does not ring locally; privateRoomRingTask receives the call info
                // and the live-room flag.
                callInfo?.let {
                    GlobalScope.launch {
                        privateRoomRingTask(it, isRoomRole)
                    }
                }
                // 上报事件
                callId = callInfo?.roomCallId ?: ""
                callPhone = callInfo?.peerUidString ?: ""
                callType = callInfo?.role?.name ?: ""
                // Built from the whole call rather than callInfo, so this second report carries
                // data from the call itself.
                val remarkProperties = ServerInfoProperties(call)
                CallDispatch.dispatchCall(
                    StringDecoder.decode("rtavniv_d_ieceeilmei"),
                    eventData = JsonUtils.toJson(remarkProperties),
                    callId = callId,
                    peerUid = callPhone,
                    role = callType,
                )
            }
        }
    }
}
