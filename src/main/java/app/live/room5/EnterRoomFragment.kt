/*
 * An abstract fragment that joins a chat room for a live room, re-asks for the join until it
 * succeeds, and reports each stage to analytics. requestJoin builds a UserInfoParamsBuilder from
 * roomInfo and the current user, and hands it to joinController. The room callbacks (onConnected,
 * onMicStateChanged, onCurrentMusic, onUserLeft) set the shared joined flag. They either start the
 * heartbeat flow that calls requestJoin again, or cancel it. onCreate must run before any join,
 * because joinController is created there and every use of it is null-safe.
 */
package app.live.room5

import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.calltask.SessionManager
import app.call.ui.CallMediaHelper
import app.chatroom.ChatRoomPresenter as ChatroomListener
import app.util8.AppUtils as AppConfig
import decoration.DecorationStore
import app.event2.EventBus
import app.json2.JsonHelper
import app.liveroom.model.NotificationCmdSuccess
import app.analytics4.EventBuilder
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import app.service.ServiceLocator
import logging.LogHelper
import app.result2.Outcome
import app.chatroom.api.RoomEventListener
import app.room.share.LiveRoomFragment
import app.liveroom.RoomViewModel
import app.liveroom.TypedCallbackAdapter
import app.liveroom.UserInfoParamsBuilder
import app.analytics4.EventLogger as EventTracker
import app.user3.UserManager
import live.audit.LiveRoomActions
import log.api.Analytics
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import net.Response
import roomcmd.RoomRequest

abstract class EnterRoomFragment : LiveRoomFragment(), RoomEventListener<RoomViewModel> {

    /**
     * Set true by outcomes 1 and 7 in onMicStateChanged, and set false by retry-worthy failures.
     * retryJoin and each heartbeat tick skip joining while it is true.
     */
    var joined: Boolean = false
    /**
     * Created in onCreate. Until then, the attach and submit calls in requestJoin do nothing.
     */
    var joinController: TypedCallbackAdapter? = null
    /**
     * The heartbeat flow's job. It stays non-null only while the flow runs, and cancelHeartbeat
     * clears it.
     */
    var collectJob: Job? = null
    /**
     * Guards startHeartbeat against launching a second flow. Only cancelHeartbeat sets it back to
     * false.
     */
    var pollingActive: Boolean = false
    /**
     * The last join request that was submitted. onUserLeft matches its roomId, and heartbeat
     * events report that roomId.
     */
    var joinRequest: UserInfoParamsBuilder? = null

    /** [joinController] under the name the chat list sends its messages through. */
    val commandSender: TypedCallbackAdapter? get() = joinController

    /** [joinRequest] under the name the chat list fills each message on. */
    val roomCommand: UserInfoParamsBuilder? get() = joinRequest
    /**
     * Supplies chatRoomId. requestJoin refuses to join while this is null or the id is empty.
     */
    var roomInfo: LiveRoomInfo? = null
    /**
     * Returned by getLogTag for every log line unless a subclass overrides it.
     */
    private val logTag = StringDecoder.decode("BCmoaRgmtFhesotneaar")
    /**
     * Returned by getRoomType unless overridden. requestJoin compares that result with
     * "public_room".
     */
    private val roomType = StringDecoder.decode("")
    /**
     * The single instance that onRoomReady both removes and posts, so repeated scheduling does not
     * stack.
     */
    val retryTask = Runnable { retryJoin() }

    /** The same retry, under the name the chat fragment schedules and cancels it by. */
    val retryJoinTask: Runnable get() = retryTask

    open fun getRoomType(): String {
        return roomType
    }

    open fun getLogTag(): String {
        return logTag
    }

    /**
     * Maps outcome.code to a status string. Codes 1, 2, 6 and 7 each have their own status, code 3
     * picks one by value.roomType (1 or 2), and any other code keeps the initial value. For
     * example, code 3 with roomType 2 uses the second room-type status. The event name depends on
     * isPrivateRoomParams, and fromStage and error pass through unchanged.
     */
    fun reportStatus(
        outcome: Outcome<RoomViewModel>,
        fromStage: String,
        error: String?
    ) {
        var status = StringDecoder.decode("")
        when (outcome.code) {
            1 -> status =
                StringDecoder.decode("eatrcemon__troh")
            2 -> status =
                StringDecoder.decode("etto_hcaoixr_m")

            3 -> {
                when (outcome.value?.roomType) {
                    1 -> status =
                        StringDecoder.decode("sedsmng_")

                    2 -> status =
                        StringDecoder.decode("stedignf_")

                    else -> status =
                        StringDecoder.decode("")
                }
            }

            6 -> status =
                StringDecoder.decode("fs_wurlleoo")

            7 -> status =
                StringDecoder.decode("r_ormheraetc__etno")
        }
        val b = isPrivateRoomParams()
        val eventName =
            if (b) StringDecoder.decode("pmuhorso_")
            else StringDecoder.decode("lmieorvo_")
        EventTracker.logFullEvent(
            eventName, StringDecoder.decode("cmhtorao_"),
            status, fromStage, error
        )
    }

    /**
     * Tries a join at once, then schedules one more retryJoin 5000 ms later. Removing the callback
     * first keeps repeated ready calls from queuing several retries.
     */
    override fun onRoomReady() {
        super.onRoomReady()
        LogModule.info(getLogTag(), StringDecoder.decode("oeRhVato nmnCiEiesrhoaeleRlbtdn"))
        retryJoin()
        mainHandler.removeCallbacks(retryTask)
        mainHandler.postDelayed(retryTask, 5000)
    }

    /**
     * Logs the current joined value, then joins only if not yet joined. This makes it harmless to
     * call from both onRoomReady and the delayed retryTask.
     */
    fun retryJoin() {
        val str = getLogTag()
        val stringBuilder =
            StringBuilder(StringDecoder.decode("hEtdr tmenaelooaRhCeRn"))
        LogHelper.appendAndLog(stringBuilder, joined, str)
        if (!joined) {
            requestJoin()
        }
    }

    /**
     * When liveActive is set and getRoomType() is "public_room", nothing is submitted and the code
     * falls through to the error log below. The same log is written when roomInfo or chatRoomId is
     * null or empty.
     */
    fun requestJoin() {
        val info = roomInfo
        val id = info?.chatRoomId
        if (id != null && !id.isEmpty()) {
            val roomType = getRoomType()
            if (SessionManager.getInstance().liveActive.get() && roomType == "public_room") {
            } else {
                val str = roomInfo?.chatRoomId
                if (str != null) {
                    // Registers this fragment as the listener before submitting, so the result
                    // callbacks below reach it.
                    joinController?.attach(this)
                    val params = HashMap<String, Any>()
                    val decorations = DecorationStore().getDecorations()
                    val currentUser = UserManager.getCurrentUser()
                    // Without a logged-in user, params stays empty and uid, nickName and avatarUrl
                    // fall back to the default string.
                    if (currentUser != null) {
                        val model = NimChatUserInfo().fromUserInfo(
                            currentUser,
                            roomViewModel.roomInfo.value?.fansInfo,
                            decorations,
                            roomViewModel.roomInfo.value?.intimacyRelationInfo,
                            roomViewModel.roomInfo.value?.isNewGameUser == true
                        )
                        params[StringDecoder.decode("uosrnief_")] =
                            JsonHelper.toJson(model)
                    }
                    val eu1 = UserInfoParamsBuilder(str)
                    val uid = currentUser?.uid ?: StringDecoder.decode("")
                    val nickName = currentUser?.nickName ?: StringDecoder.decode("")
                    val avatarUrl = currentUser?.avatarUrl ?: StringDecoder.decode("")
                    eu1.uid = uid
                    eu1.nickName = nickName
                    eu1.avatarUrl = avatarUrl
                    eu1.params = params
                    // These lambdas read roomViewModel each time they are called, so they see fan
                    // info and the flag as they are at that moment, not as they were when the
                    // request was built.
                    eu1.fansInfoProvider = { roomViewModel.roomInfo.value?.fansInfo }
                    eu1.flagProvider =
                        { roomViewModel.roomInfo.value?.isNewGameUser == true }
                    val i = eu1
                    // Stored before submit so that onUserLeft and the heartbeat analytics refer to
                    // this request.
                    joinRequest = i
                    LogModule.info(getLogTag(), StringDecoder.decode("rrhanoattREeCts trmoela"))
                    joinController?.submit(joinRequest)
                }
                return
            }
        }
        LogModule.error(
            getLogTag(),
            StringDecoder.decode("eta  emmlt draolhooo CirsofRcn=RtunhmI") + getRoomType() + StringDecoder.decode(
                " tsavP=liiCerla"
            ) +
                    SessionManager.getInstance().liveActive.get()
        )
    }

    // Retries joining at most ten times: first after 1 s, then every 5 s, until joined.
    fun startHeartbeat() {
        if (pollingActive) {
            LogModule.info(
                getLogTag(),
                StringDecoder.decode("io,smneynrtgodoteieRrrRE")
            )
            return
        } else {
            // attemptCount is shared by the producer and onEach. The producer writes it before
            // each emit, so onEach reports the attempt number just emitted.
            pollingActive = true
            val attemptCount = Ref.IntRef()
            collectJob = flow {
                var i = 1 // 使用 var，因为循环内部要修改它

                while (true) {
                    // attemptCount is 0 only before the first emit. This gives delays of 1000 ms,
                    // then 5000 ms for every later attempt.
                    val delayTime = if (attemptCount.element == 0) 1000L else 5000L
                    delay(delayTime)

                    // 更新状态
                    attemptCount.element = i
                    pollingActive = true

                    // emit 值
                    emit(i)

                    // 打印日志
                    LogModule.debug(
                        getLogTag(),
                        StringDecoder.decode("reoymtorct=uoR,tnEnre") + i
                    )
                    // After emitting i = 10, the increment makes i 11 and the flow completes.
                    // Emissions are therefore 1 through 10.
                    if (++i >= 11) return@flow
                }
            }
                .flowOn(Dispatchers.IO)
                .onEach {
                    if (!joined) {
                        LogModule.info(
                            getLogTag(),
                            StringDecoder.decode("rerornEtoteRym")
                        )
                        requestJoin()
                        val event = EventBuilder(StringDecoder.decode("ratrcrmoe__tyoh"))
                        event.putParam(
                            StringDecoder.decode("room_id"),
                            joinRequest?.roomId
                        )
                        event.putParam(StringDecoder.decode("cnuto"), attemptCount.element.toString())
                        Analytics.dispatch(event, false, 3)
                    } else {
                        LogModule.debug(
                            getLogTag(),
                            StringDecoder.decode("regrodReotityroen mEnr")
                        )

                        // Stops polling as soon as a tick finds the room joined, without waiting
                        // for all ten attempts.
                        cancelHeartbeat()
                    }
                }.onCompletion {
                    // Runs on normal end or cancellation and resets pollingActive, so a later
                    // failure can start a fresh heartbeat.
                    cancelHeartbeat()
                }.launchIn(lifecycle.coroutineScope)
        }
    }

    final override fun onCurrentMusic(outcome: Outcome<RoomViewModel>) {
        LogModule.info(getLogTag(), StringDecoder.decode("oipc E,xyt e nt:pe on") + outcome.code + " ")
        // Only this exact error message triggers the branch; any other message goes straight to
        // reporting.
        if (outcome.error?.message == "can not enter chatroom by IM mode, because im not logined") {
            if (isPrivateRoomParams()) {
                EventBus.post(
                    NotificationCmdSuccess(
                        8197,
                        StringDecoder.decode("enbnohr_a_dcy")
                    )
                )
            }
            // When isReviewVersionEnabled is true, the activity stays open and only a log line is
            // written. Otherwise the activity is finished and LiveRoomActions shows the exit
            // message.
            if (AppConfig.isReviewVersionEnabled()) {
                LogModule.info(
                    getLogTag(),
                    StringDecoder.decode("r  denlvtioeivorn srnawehee")
                )
            } else {
                activity?.finish()

                (ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions).exitWithMessage(
                    StringDecoder.decode("cmiotonx_hpeote_acr")
                )
            }
        }
        reportStatus(outcome, StringDecoder.decode("enxeitcop"), outcome.error?.message)
        // Code 1 marks the fragment as not joined and begins polling. startHeartbeat ignores the
        // call if polling is already running.
        if (outcome.code == 1) {
            joined = false
            startHeartbeat()
        }
    }

    final override fun onUserLeft(liveId: String, active: Boolean) {
        LogModule.info(
            getLogTag(),
            StringDecoder.decode("c tnmoeaImt,tSdRuoleognoaadhCrhni=so") + liveId + StringDecoder.decode(
                ",=iLigsno"
            ) + active
        )
        // Updates apply only to the room of the current joinRequest. Reports for other rooms, or
        // any report made before a request exists, leave joined unchanged.
        if (liveId == joinRequest?.roomId) {
            joined = active
        }
    }

    final override fun onMicStateChanged(outcome: Outcome<RoomViewModel>) {
        LogModule.info(getLogTag(), StringDecoder.decode("os ees  cnpy:u, Stc") + outcome.code + " ")
        // Event 4108 is posted only for code 2 with a value whose moderatorIds is non-null.
        if (outcome.code == 2) {
            val value = outcome.value
            if (value == null) {
            } else {
                if (value.moderatorIds != null) {
                    CallMediaHelper.postEvent(4108, null)
                }
            }
        }
        var fromStage = StringDecoder.decode("success")
        reportResult(this, outcome, fromStage)
        // Codes 1 and 7 both count as joined and stop the heartbeat. Every other code leaves
        // joined and the heartbeat as they were.
        if (outcome.code != 1) {
            if (outcome.code == 7) {
                joined = true
                cancelHeartbeat()
            }
        } else {
            joined = true
            cancelHeartbeat()
        }
        // Code 7 additionally posts event 4187 after the join state is updated.
        if (outcome.code == 7) {
            CallMediaHelper.postEvent(4187, null)
        }
    }

    final override fun onConnected(outcome: Outcome<RoomViewModel>) {
        LogModule.info(
            getLogTag(),
            StringDecoder.decode("o :d  aetel,pFnyi ") + outcome.code + " "
        )
        reportResult(this, outcome, StringDecoder.decode("fieadl"))
        // A retry starts when code is 1 or extra is 408. For example, code 5 with extra 408 still
        // resets joined and polls.
        if (outcome.code != 1 && outcome.extra != 408) {
        } else {
            joined = false
            startHeartbeat()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        joinController = TypedCallbackAdapter(ChatroomListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the heartbeat with the view, since its job runs in the lifecycle scope.
        cancelHeartbeat()
    }

    /**
     * A room request's response for this room (the chat answers it through its dispatcher). Nothing
     * in the tree hands one over yet; the base does nothing with it.
     */
    open fun handleRoomResponse(resp: Response<RoomRequest>) {
    }

    /**
     * Safe to call repeatedly and from inside the flow's own callbacks, because each field is
     * simply reset.
     */
    fun cancelHeartbeat() {
        collectJob?.cancel(null)
        collectJob = null
        pollingActive = false
    }

    companion object {
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun reportResult(
            viewModel: EnterRoomFragment,
            outcome: Outcome<RoomViewModel>,
            fromStage: String
        ) {
            // Passes a fixed error argument rather than outcome.error, so callers through this
            // path never report the outcome's message.
            viewModel.reportStatus(outcome, fromStage, StringDecoder.decode(""))
        }
    }
}
