package app.chatroom3

import app.chatroom2.ChatRoomListener2
import app.core4.Logger
import app.liveroom.RoomViewModel
import app.message.model.ChatMessage
import app.result2.Outcome
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The chat rooms the app is in. One regular room at a time belongs to [activePresenter] (entering
 * another one leaves the rest, EnterRoomCallback); the game room (WebUtils.defaultValue) reports to
 * [roomConfig]; ChatRoomManager2's room reports to [secondaryPresenter]. Enter results are routed by
 * room id in EnterRoomCallback, status changes in StatusChangeHandler, kick-outs in KickOutHandler;
 * messages of regular rooms wait in [pendingMessages] until RoomMessagesHandler's drain job hands
 * them to the active presenter.
 */
object ChatRoomManager {

    /** The presenter of the regular room; set by [observe]. */
    @JvmField
    @Volatile
    var activePresenter: ChatRoomListener? = null

    /** The listener ChatMessagePump delivers [messageQueue] to: the one [observe] registered. */
    @JvmField
    @Volatile
    var listener: ChatRoomListener? = null

    /** The presenter of ChatRoomManager2's room. */
    @JvmField
    @Volatile
    var secondaryPresenter: ChatRoomListener? = null

    /** The listener of the game room; cleared when the game screen goes. */
    @JvmField
    @Volatile
    var roomConfig: ChatRoomListener2? = null

    /** Whether the regular room is joined (set on enter success and LOGINED, cleared on leave). */
    @JvmField
    @Volatile
    var roomJoined: Boolean = false

    /** Enter results of the regular rooms entered, by room id. */
    @JvmField
    val enteredRooms: MutableMap<String, EnterChatRoomResultData> = ConcurrentHashMap()

    /** Regular-room messages not yet handed to the active presenter. */
    @JvmField
    val pendingMessages: ConcurrentLinkedQueue<ChatRoomMessage> = ConcurrentLinkedQueue()

    /** Messages ChatMessagePump delivers to [listener] at a limited rate. */
    @JvmField
    val messageQueue: ConcurrentLinkedQueue<ChatRoomMessage> = ConcurrentLinkedQueue()

    /** The job draining [pendingMessages], if one was started. */
    @JvmField
    @Volatile
    var messageJob: Job? = null

    /** Scope of the drain jobs: main thread, one failing job does not cancel the others. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The users on the mic in the current room (LiveMicUserInfo). */
    @Volatile
    var micUsers: List<Any?>? = null

    /** Kind of the current room (RoomType value), its mode (RoomModeType value) and page time stamp. */
    @Volatile
    var roomType: Int = 0
        private set

    @Volatile
    var modeType: Int = 0
        private set

    @Volatile
    var pageTs: String? = null
        private set

    fun setRoomState(roomType: Int, modeType: Int, pageTs: String?) {
        this.roomType = roomType
        this.modeType = modeType
        this.pageTs = pageTs
    }

    /**
     * Registers [presenter] as the regular room's presenter, or with [remove] unregisters it (only
     * if it is the one registered).
     */
    fun observe(presenter: ChatRoomListener, remove: Boolean) {
        if (remove) {
            if (activePresenter === presenter) {
                activePresenter = null
            }
            if (listener === presenter) {
                listener = null
            }
        } else {
            activePresenter = presenter
            listener = presenter
        }
    }

    /**
     * Enters the room of [data]. [kind] is 0 for a regular room, 1 for the game room and 2 for
     * ChatRoomManager2's room; the outcome reaches the listener of the room through
     * EnterRoomCallback.
     */
    fun enterRoom(data: EnterChatRoomData, kind: Int) {
        Logger.log(TAG, "enterRoom ${data.roomId} kind=$kind")
        val service = NimHelper.chatRoomService()
        if (service == null) {
            EnterRoomCallback().onException(IllegalStateException())
            return
        }
        service.enterChatRoomEx(data, 1)?.setCallback(EnterRoomCallback())
    }

    /** Leaves the room and forgets it; its queued messages are dropped by the drain job. */
    fun exitRoom(roomId: String?) {
        if (roomId == null) return
        NimHelper.chatRoomService()?.exitChatRoom(roomId)
        if (enteredRooms.remove(roomId) != null && enteredRooms.isEmpty()) {
            roomJoined = false
        }
    }

    /** Leaves every regular room but [keepRoomId]. */
    fun exitOtherRooms(keepRoomId: String?) {
        for (roomId in enteredRooms.keys.toList()) {
            if (roomId != keepRoomId) {
                exitRoom(roomId)
            }
        }
    }

    /**
     * A regular room's connection changed: [code] is the enter error code after UNLOGIN, -100 for
     * a broken network, -101 for a kick-out, -102 for a kick by another client.
     */
    fun onRoomStatusChanged(data: ChatRoomStatusChangeData, code: Int) {
        Logger.log(TAG, "room ${data.roomId} ${data.status} code=$code entered=${enteredRooms.containsKey(data.roomId)}")
    }

    /**
     * Hands a room result to [handler] in the handler's own kinds: 5 when the result's view model
     * (or [viewModel] when the result carries none) holds a mic state, 0 with [message] when the
     * caller has a chat item for it. Nothing else is dispatched. (Written for LiveRoomRtcPresenter,
     * whose ChatActionHandler acts on kinds 0 and 5.)
     */
    fun dispatchMessage(
        outcome: Outcome<RoomViewModel>,
        message: ChatMessage?,
        viewModel: RoomViewModel?,
        handler: (Int, ChatMessage?, RoomViewModel?) -> Unit,
    ) {
        val model = outcome.value ?: viewModel
        if (model?.micState != null) {
            handler(5, message, model)
        }
        if (message != null) {
            handler(0, message, model)
        }
    }

    private const val TAG = "ChatRoomManager"
}
