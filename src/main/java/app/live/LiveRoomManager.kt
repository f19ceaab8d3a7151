package app.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.live.room2.LiveRoomRtcPresenter
import app.live.rtc.RtcManager
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import live.audit.LiveRoomService
import org.greenrobot.eventbus.EventBus

/**
 * The live room's RTC side, in two parts.
 *
 * As a class it is the base of the room controllers (RoomAudioController): it keeps the anchor's
 * channel, the view the remote video renders into, the paused/broadcaster state, and hands the RTC
 * engine's callbacks ([rtcCallback]) and the screen's lifecycle to the hooks a controller
 * overrides.
 *
 * As its companion it is the app's one live-room session: the room the user is in
 * ([currentSession]), the presenter that holds its RTC channel ([pendingRequest]) and the flags the
 * floating window and loading tasks read ([enabled], [ready]).
 */
open class LiveRoomManager(
    @JvmField val context: Context?,
    @JvmField var videoContainer: FrameLayout?,
) {

    @JvmField val handler: Handler = Handler(Looper.getMainLooper())

    /** The cover shown over the video until the remote video is ready. */
    @JvmField var coverView: View? = null

    /** True when the room's list is the host list (the anchor's own channel is shown). */
    @JvmField var isHostList: Boolean = true

    /** True when the room's speaker output is muted (a floating window or no live session). */
    @JvmField var speakerMuted: Boolean = false

    /** True while the local user's audio and the remote audio are muted on joining. */
    @JvmField var localVideoOn: Boolean = false

    private var anchorChannel: LiveChannelInfo? = null
    private var pausedState = false
    private var broadcasterState = false
    private var currentUid = 0

    /** The anchor's channel this controller joins. */
    val anchorInfo: LiveChannelInfo? get() = anchorChannel

    fun setAnchorInfo(info: LiveChannelInfo?) {
        anchorChannel = info
    }

    /** True while the remote video is paused (shown as the cover). */
    val paused: Boolean get() = pausedState

    fun setPaused(paused: Boolean) {
        pausedState = paused
    }

    /** True when the local user broadcasts in this room rather than only watching. */
    val broadcaster: Boolean get() = broadcasterState

    fun setBroadcaster(broadcaster: Boolean) {
        broadcasterState = broadcaster
    }

    /** The RTC uid of the user whose video is shown. */
    fun setCurrentUid(uid: Int) {
        currentUid = uid
    }

    fun getCurrentUid(): Int = currentUid

    /** The RTC engine's events for this controller: each operation result goes to [onMessage]. */
    @JvmField
    val rtcCallback: ILiveCallback = object : ILiveCallback {
        override fun onSuccess(type: Int, reason: Int, opt: String?) {
            onMessage(type, opt ?: "")
        }
    }

    open fun onBind() {}

    open fun onResumed() {}

    open fun onPaused() {}

    /** Releases the controller: its RTC callback is removed. */
    open fun onRelease() {
        RtcManager.removeCallBack(rtcCallback)
        handler.removeCallbacksAndMessages(null)
    }

    open fun onRoomInfoUpdated(info: LiveRoomInfo?) {}

    /** Called when joining failed after every retry. */
    open fun onRetryExhausted() {}

    open fun onAnchorJoined() {}

    open fun onRemoteUserOnline(uid: Int) {}

    open fun onUserOffline(uid: Int) {}

    open fun onRemoteUserRemoved(uid: Int) {}

    open fun onRemoteVideoReady(uid: Int) {}

    open fun onMessage(message: Int, type: String) {}

    /** The room type the controller reports in its logs. */
    open fun getRoomType2(): String = ""

    open fun isInRoomPage(): Boolean = false

    /** Whether leaving this controller may reset the shared RTC room state. */
    open fun isAnchorRoom(): Boolean = false

    /** Joins the anchor's channel as a broadcaster. */
    open fun act() {
        val info = anchorInfo ?: return
        RtcManager.channelInfo = info
        RtcManager.addCallBack(rtcCallback)
        RtcManager.rtcEnterRoom(info.roomId ?: "", videoContainer)
    }

    /** Leaves the channel this controller joined. */
    open fun leaveRoom() {
        RtcManager.removeCallBack(rtcCallback)
        RtcManager.leaveChannel()
    }

    /** A room-wide RTC event (the controllers subscribe to them): pauses the video when asked to. */
    open fun handleCommonRtcEvent(event: Any?) {}

    companion object {

        /** The live room the user is in, null when none. */
        @JvmField var currentSession: RoomSession? = null

        /** The presenter holding the room's RTC channel while the room runs (also in a floating window). */
        @JvmField var pendingRequest: LiveRoomRtcPresenter? = null

        /** True while the live room runs (its presenter takes RTC errors and events). */
        @JvmField var enabled: Boolean = false

        /** True when the room is ready to come back (a private call took over); the loading task reads and clears it. */
        @JvmField var ready: Boolean = false

        @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

        @JvmField val serviceLazy: Lazy<LiveRoomService> = lazy { ServiceLocator.get(LiveRoomService::class.java) }

        @JvmStatic fun isRoomEnabled(): Boolean = enabled

        /** [isRoomEnabled] as the property the Kotlin services read. */
        @get:JvmName("roomEnabled")
        @JvmStatic val isRoomEnabled: Boolean get() = enabled

        @JvmStatic fun isLiveRoomEnabled(): Boolean = enabled && currentSession != null

        @JvmStatic fun isInRoom(): Boolean = currentSession != null

        /** Marks the room ready to come back. */
        @JvmStatic fun onRoomReady() {
            ready = true
        }

        /** True when [liveId] is the room the user is in. */
        @JvmStatic fun checkRoomMatch(liveId: String): Boolean {
            val session = currentSession ?: return false
            return liveId.isNotEmpty() && (session.tag == liveId || session.roomId == liveId)
        }

        /** Runs when the room entered by [enterLiveRoom] is left. */
        private var onReturn: (() -> Unit)? = null

        /** Leaves the live room ([reason] says why): its presenter is muted, taken off the event bus and dropped, the session ends and an [enterLiveRoom] caller gets its return. */
        @JvmStatic fun exitRoom(reason: String) {
            enabled = false
            ready = false
            pendingRequest?.muteAll()
            pendingRequest?.let { EventBus.getDefault().unregister(it) }
            pendingRequest = null
            currentSession = null
            val back = onReturn
            onReturn = null
            back?.invoke()
        }

        /** Starts a session for the room [roomId] (its session label [roomName]); [silent] is a switch without the room screen. */
        @JvmStatic fun sendRoomRequest(roomId: String?, roomName: String?, silent: Boolean) {
            currentSession = RoomSession(roomId ?: "", -1, null).also {
                it.label = roomName
            }
            enabled = true
        }

        /**
         * Enters the live room of [channelId] for a call tagged [callTagId]; [onLiveRoomReturn]
         * runs once the room is left ([exitRoom]).
         */
        @JvmStatic fun enterLiveRoom(channelId: String, callTagId: String, onLiveRoomReturn: () -> Unit) {
            sendRoomRequest(channelId, callTagId, false)
            onReturn = onLiveRoomReturn
        }
    }
}
