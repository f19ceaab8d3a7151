/*
 * Runs a live room's enter and leave cycle for a presenter bound to a root view and a lifecycle
 * owner. onBind and some bus events call enterRoom, which resets the per-entry fields of the
 * global SessionTracker. It then launches a view-model coroutine that either calls enterLive or,
 * when cached room info already matches, refreshes it with roomDetail, and finally pushes the
 * result into the roomViewModel LiveData. Leaving goes through joinRoom, which hands the live id
 * to RoomLauncher, and RoomLauncher reports the session to waitDestroy on GlobalScope. The fields
 * job, pending, roomInfo, isRetry, isInRoom and currentGameTitle carry state between these calls
 * and the event handlers.
 */
package app.live.room2

import app.analytics4.EventBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApiService
import app.event2.Subscribe as BusSubscriber
import app.event2.EventPoster
import checks.IntChecks
import com.prirerex.lite.vibe.app.lib_commons.model.ErrorRoomModel
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.dispatch3.DispatchRunnable
import app.dispatch3.ErrorLog
import app.live.model2.GameEntry
import app.live.model2.ResultWrapper
import app.live.ctrl.ValueBox as LiveRoomEvent
import eventparams.ParamHelper
import api.gson.ServiceFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.core4.Logger
import logtext.BuilderLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.LiveRoomManager
import piplog.PipLog
import app.liveroom.model.NotificationCmdFailure
import app.live.base.RoomPresenter
import log.api.Analytics as EventReporter
import app.message2.AnalyticsTracker as RoomStats
import app.room.share.RoomStateUtils
import StringDecoder.StringDecoder as StringCodec
import textbuild.Builders
import tracelog.TraceLog
import app.live.listeners.SessionTracker
import app.user3.UserManager
import app.banner3.MicSeatController
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * onLiveRoomEvent and onPKRoomEvent are EventBus subscribers with ThreadMode.MAIN, so they run on
 * the main thread whatever thread posted the event.
 */
@BusSubscriber
class LiveRoomFragment(
    root: View,
    owner: LifecycleOwner,
    withPrivateMode: Boolean
) : RoomPresenter(root, owner, withPrivateMode) {

    /**
     * Created in bindView; events 4098 and 4112 reach it through a safe call, so before bindView
     * those events reset nothing.
     */
    var controller: AnchorCardHolder? = null

    /**
     * Holds the coroutine from the latest enterRoom; event 4167 cancels it, and the enter loop
     * then takes its CancellationException branch and returns without updating the view model.
     */
    var job: Job? = null
    /**
     * Set by event 4121 from its payload and read at the end of enterRoom's coroutine to decide
     * whether to report a float entry.
     */
    var pending: ResultWrapper? = null
    /**
     * Starting value for the next enterRoom; the coroutine copies it into a local and sets this to
     * null, so each cached value serves one entry only.
     */
    var roomInfo: LiveRoomInfo? = null
    /**
     * Read by enterRoom (isLiveRoom and angleBack) and by applyRoomInfo (guideLiveId); event 4121
     * sets it back to false and nothing in this class sets it to true.
     */
    @JvmField
    var isRetry = false
    /**
     * True after event 4111 and false after 4112 or 4121; onResumed posts the DispatchRunnable
     * only while it is true.
     */
    var isInRoom = false
    /**
     * Last room id resolved by enterRoom; when titleText still equals it, the next enterRoom
     * ignores the title and uses roomParams.roomId.
     */
    var currentGameTitle: String? = null

    /**
     * In pip mode 2 the cached session info is seeded into roomInfo, so enterRoom can take its
     * refresh path instead of calling enterLive, provided the anchor uid and live id match.
     */
    override fun onBind() {
        isFirst = true
        if (roomParams?.pipMode == 2) {
            val data = LiveRoomManager.currentSession
            roomInfo = data?.roomInfo
            Logger.d(TAG, StringCodec.decode("pednl Hprai") + roomInfo?.liveId + ' ' + roomInfo?.roomType)
        }
        enterRoom()
        Logger.d(TAG, StringCodec.decode("emtoaieDnoR,ttnira"))
    }

    override fun bindView(root: View) {
        controller = AnchorCardHolder(rootView, lifecycleOwner)
        // The returned instance is discarded; the call only makes sure a MicSeatController exists
        // in host's ViewModelStore.
        ViewModelProvider(host).get(MicSeatController::class.java)
    }

    /**
     * storedDuration holds the time onPaused ran, so now minus it is the pause length. Example:
     * paused at 10000 ms, resumed at 12500 ms gives dur 2500, which is added to pausedTotalMillis
     * and written to pendingSeconds. stored > 0 skips the case where no pause was recorded, and
     * dur > 0 skips a clock that went backwards.
     */
    override fun onResumed() {
        SessionTracker.paused = true
        Logger.d(SessionTracker.TAG, StringCodec.decode("le imueeRnvso"))
        val now = System.currentTimeMillis()
        SessionTracker.lastStateMillis = now
        val stored = SessionTracker.storedDuration
        val dur = now - stored
        if (dur > 0L && stored > 0L) {
            SessionTracker.pausedTotalMillis += dur
            SessionTracker.pendingSeconds = dur
        }
        // Posts the same DispatchRunnable(5, …) as event 4111, so it repeats after every resume
        // while the room is entered.
        if (isInRoom) {
            Logger.d(TAG, StringCodec.decode("mniseoEeeR ILxvidtmoiLv"))
            mainHandler.post(DispatchRunnable(5, this, StringCodec.decode("")))
        }
    }

    /**
     * Does nothing; room info reaches the view model through enterRoom's coroutine.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}

    /**
     * The state change is reported before storedDuration is stamped, and onResumed later measures
     * the pause from that stamp.
     */
    override fun onPaused() {
        SessionTracker.reportStateChange()
        SessionTracker.paused = false
        SessionTracker.storedDuration = System.currentTimeMillis()
        Logger.d(SessionTracker.TAG, StringCodec.decode("laoev Pesniu"))
    }

    /**
     * joinRoom runs first because launchRoomTask reads SessionTracker.userRole and calls
     * endSession synchronously, before reset clears the tracker.
     */
    override fun onRelease() {
        joinRoom(roomViewModel.roomInfo.value?.liveId)
        SessionTracker.reportStateChange(isError = true)
        SessionTracker.reset()
        roomViewModel.roomIdValue.value = StringCodec.decode("so_snetanut")
    }

    /**
     * Copies the room info returned by the server into the view model and SessionTracker; host is
     * the room id resolved in enterRoom and becomes anchorUid. With null info the defaults are
     * title from decode, mode 0, roomType -1 and MODE_NONE.
     */
    fun applyRoomInfo(host: String, contentInfo: LiveRoomInfo?) {
        roomViewModel.titleText.value = contentInfo?.title ?: StringCodec.decode("")
        roomViewModel.roomIdValue.value = StringCodec.decode("eosos_ecsr_mctnure")
        roomViewModel.roomModeValue.value = contentInfo?.switchConfig?.showGame ?: 0
        // Only changes an existing LiveData value; if roomInfo holds nothing, roomType and the
        // anchor fields are not set.
        roomViewModel.roomInfo.value?.roomType = contentInfo?.roomType ?: -1
        roomViewModel.roomInfo.value?.anchorInfo?.apply {
            nickname = contentInfo?.profileInfo?.title
            avatarUrl = contentInfo?.profileInfo?.cover
        }
        SessionTracker.roomTypeText = contentInfo?.roomType?.toString() ?: StringCodec.decode("")
        SessionTracker.roomMode = contentInfo?.modeType ?: RoomModeType.MODE_NONE.value
        SessionTracker.roomNumber = contentInfo?.roomId ?: StringCodec.decode("")
        SessionTracker.liveId = contentInfo?.liveId ?: StringCodec.decode("")
        SessionTracker.anchorUid = host
        SessionTracker.scene = StringCodec.decode("avieo_aglr")
        SessionTracker.gameId = contentInfo?.gameInfo?.gameId ?: StringCodec.decode("")
        // partOpen must be exactly true; null or false both give the second tag.
        SessionTracker.configTag = StringCodec.decode(
            if (contentInfo?.switchConfig?.partOpen == true) "upinda" else "padi"
        )
        // reportEnterResult on the next line sees this roleText value; the role tag is then
        // overwritten by the manager check below.
        SessionTracker.roleTag = contentInfo?.roleText ?: StringCodec.decode("")
        SessionTracker.reportEnterResult(StringCodec.decode("success"), roomParams?.from)
        if (contentInfo?.currentRole == "manager") {
            SessionTracker.roleTag = StringCodec.decode("aimnd")
        } else {
            SessionTracker.roleTag = StringCodec.decode("auicndee")
        }
        // guideLiveId changes only on a retry: it becomes the live id when from is "from_guide"
        // and the decoded empty value otherwise.
        if (isRetry) {
            val liveId = SessionTracker.liveId ?: StringCodec.decode("")
            SessionTracker.guideLiveId =
                if (roomParams?.from != "from_guide") StringCodec.decode("") else liveId
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(value: LiveRoomEvent) {
        // Codes without a branch are ignored.
        when (value.code) {
            4098 -> controller?.resetViews()
            // Switches to another room. A ResultWrapper payload whose data is a GameEntry rewrites
            // roomParams; any other payload only clears adminEvnoTorInfo. It then leaves the
            // current room and enters again.
            4121 -> {
                // Cleared first so that a payload which is not a ResultWrapper does not leave the
                // previous wrapper in place.
                pending = null
                val body = value.getValue()
                if (body != null) {
                    pending = body as? ResultWrapper
                }
                val pendingItem = pending
                val wrapped = pendingItem?.data
                if (pendingItem != null && wrapped is GameEntry) {
                    val data = wrapped
                    val title = data.title
                    roomViewModel.titleText.postValue(title)
                    roomParams?.liveId = data.subtitle
                    roomParams?.anchorUid = title
                    roomParams?.gameInfo = data.game
                    val extra = data.extra
                    roomParams?.ext = extra?.reportExt
                    roomParams?.adminEvnoTorInfo = extra?.auditInfo
                    roomParams?.from = pending?.message
                } else {
                    roomParams?.adminEvnoTorInfo = null
                }
                // Uses the live id still held in roomViewModel, that is the room being left,
                // because enterRoom has not yet overwritten it with roomParams.liveId.
                joinRoom(roomViewModel.roomInfo.value?.liveId)
                isRetry = false
                isInRoom = false
                enterRoom()
            }

            4111 -> {
                Logger.e(TAG, StringCodec.decode("ECNUKK_IOEV_TT"))
                isInRoom = true
                mainHandler.post(DispatchRunnable(5, this, StringCodec.decode("")))
            }

            4112 -> {
                isInRoom = false
                controller?.resetViews()
                Logger.i(TAG, StringCodec.decode("anth meorcaeoorn hcr t"))
            }

            4139 -> {
                val params = value.getValue()
                // A visit is reported only for a BaseRoomParams payload whose roomType is 2.
                if (params is BaseRoomParams && params.roomType == 2) {
                    SessionTracker.reportVisit()
                }
            }

            // Has no effect when no enter coroutine was started.
            4167 -> {
                job?.cancel()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotificationCmdFailure) {
        // Only code 8204 leads to a visit report.
        if (event.code == 8204) {
            SessionTracker.reportVisit()
        }
    }

    /**
     * Resolves the room id and resets tracking, then loads the room asynchronously. Example:
     * titleText "A" and currentGameTitle null give roomId "A"; calling again while the title is
     * still "A" falls back to roomParams.roomId. isAnchor needs cached roomInfo whose anchorUid
     * equals that id and whose liveId equals roomParams.liveId.
     */
    fun enterRoom() {
        roomViewModel.roomIdValue.value = StringCodec.decode("so_snetanut")
        val currentRoomId = roomViewModel.titleText.value ?: StringCodec.decode("")
        val roomId = if (TextUtils.isEmpty(currentRoomId) || currentRoomId == currentGameTitle) {
            BuilderLog.logWith(
                StringBuilder().append(StringCodec.decode("eoren= 1atoordinrhc Um")), currentRoomId, Logger, TAG
            )
            roomParams?.roomId ?: StringCodec.decode("")
        } else currentRoomId
        currentGameTitle = roomId
        val anchorUid = roomInfo?.anchorInfo?.anchorUid
        val isAnchor =
            roomInfo != null && anchorUid == roomId && roomInfo?.liveId == roomParams?.liveId
        Logger.d(
            TAG,
            StringCodec.decode("eorrctneoo=Ua hdr imn") + roomId + StringCodec.decode(",=lviUide") + anchorUid
        )
        Logger.d(TAG, StringCodec.decode("eoPadoactR?=m.emr hmoonsrr omiUarn") + roomParams?.roomId)
        BuilderLog.logWith(
            StringBuilder().append(StringCodec.decode("eoPltmmdma=R. rear? Iimoseorvon")),
            roomParams?.liveId,
            Logger,
            TAG
        )
        // These per-entry timing fields are zeroed on every entry, but startMillis is zeroed only
        // when no session has started.
        SessionTracker.isLiveRoom = !isRetry
        SessionTracker.reportStateChange(angleBack = isRetry)
        SessionTracker.enterMillis = 0L
        SessionTracker.firstFrameMillis = 0L
        SessionTracker.pendingSeconds = 0L
        SessionTracker.lastActivityMillis = 0L
        if (!SessionTracker.started) {
            SessionTracker.startMillis = 0L
        }
        SessionTracker.anchorUid = roomId
        SessionTracker.roomTypeText = StringCodec.decode("-1")
        SessionTracker.roomMode = RoomModeType.MODE_NONE.value
        SessionTracker.roomNumber = roomParams?.getRoomId()
        SessionTracker.liveId = roomParams?.liveId
        roomViewModel.roomInfo.value?.liveId = roomParams?.liveId
        // Launched in viewModelScope, so clearing the view model cancels it as well as event 4167.
        job = roomViewModel.viewModelScope.launch {
            var liveInfo: LiveRoomInfo? = roomInfo
            roomInfo = null
            if (!isAnchor) {
                // Built once per entry, so every attempt sends the same token; on success it
                // becomes SessionTracker.userRole, which joinRoom later passes to launchRoomTask.
                val token = Builders.withSeparator(UserManager.currentUid(), '_')
                    .append(UUID.randomUUID().toString()).toString()
                var errorCount = 0
                var attempt = 1
                // Up to three enter attempts; only the third failure is shown to the user.
                while (attempt < 4) {
                    try {
                        val svc = ServiceFactory.getService(LiveApiService::class.java, true, true)
                        val response = svc.enterLive(
                            roomId,
                            roomParams?.from,
                            roomParams?.liveId,
                            roomParams?.oprId ?: 0,
                            roomParams?.ext,
                            token
                        )
                        Logger.i(
                            TAG,
                            StringCodec.decode("emUec a=ntror dnoohRi,") + roomId +
                                StringCodec.decode(",of=oImrno") + response.status
                        )
                        // A non-success response always ends the loop on its first occurrence;
                        // only thrown exceptions advance attempt. Example: two exceptions and then
                        // success give errorCount 2 and a success on attempt 3.
                        if (response.isSuccess) {
                            liveInfo = response.data
                            applyRoomInfo(roomId, liveInfo)
                            SessionTracker.userRole = token
                            break
                        }
                        val status = response.status
                        var msg = response.msg
                        Logger.e(TAG, StringCodec.decode("em= tioedenRafrlo") + status)
                        roomViewModel.roomIdValue.value = StringCodec.decode("eodmtareeln_f_rio")
                        SessionTracker.reportEnterError(
                            StringCodec.decode("fieadl"), StringCodec.decode("status=") + status, roomParams?.from
                        )
                        // These statuses post event 4138 with an ErrorRoomModel; any other failure
                        // posts the server message, or a decoded default when it is empty, through
                        // DispatchRunnable.
                        if (IntChecks.isAnyOf(status, 4071, 4073, 4077, 4078, 4079, 4080)) {
                            EventPoster.post(
                                LiveRoomEvent(
                                    4138,
                                    ErrorRoomModel(status, msg, roomParams?.liveId ?: StringCodec.decode(""))
                                )
                            )
                            break
                        }
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringCodec.decode("eodmtareeln f rio")
                        }
                        mainHandler.post(DispatchRunnable(5, this@LiveRoomFragment, msg))
                        break
                    } catch (e: Exception) {
                        // Checked first because the general catch would otherwise treat
                        // cancellation as a retryable error; returning skips the view-model update
                        // below.
                        if (e is CancellationException) {
                            SessionTracker.reportEnterResult(StringCodec.decode("cnealc"), roomParams?.from)
                            ErrorLog.log("crearo=ce nrl", StringBuilder(), e, Logger, TAG)
                            return@launch
                        }
                        Logger.e(TAG, StringCodec.decode("emnerrroo oetrR=") + e)
                        // After three exceptions, attempt reaches 4 and liveInfo keeps the cached
                        // starting value, which is pushed to the view model below if it is not
                        // null.
                        errorCount++
                        if (errorCount >= 3) {
                            mainHandler.post(
                                DispatchRunnable(5, this@LiveRoomFragment, StringCodec.decode("eon roeormretr r"))
                            )
                            roomViewModel.roomIdValue.value = StringCodec.decode("eodmtareeln_f_rio")
                            SessionTracker.reportEnterError(
                                StringCodec.decode("enxeitcop"), StringCodec.decode("errr=o") + e, roomParams?.from
                            )
                        }
                        attempt++
                    }
                }
            } else {
                // With an empty liveId there is no refresh, and the cached info is applied as it
                // is.
                val targetId = roomParams?.liveId
                if (!targetId.isNullOrEmpty()) {
                    // Up to three attempts to refresh the room details.
                    runCatching {
                        var retry = 1
                        while (retry < 4) {
                            val svc = ServiceFactory.getService(LiveApiService::class.java, true, true)
                            val response = svc.roomDetail(targetId)
                            // A failed response or null data uses up one of the three tries; after
                            // three misses liveInfo stays as the cached value, and runCatching
                            // swallows any exception from the requests.
                            if (!response.isSuccess || response.data == null) {
                                retry++
                                continue
                            }
                            // Music state and chat history are copied from the cached info into
                            // the fresh response, so they survive the refresh.
                            response.data?.copyMusicStateFrom(liveInfo)
                            response.data?.setChatMsgHistory(liveInfo?.getChatMsgHistory())
                            liveInfo = response.data
                            break
                        }
                    }
                }
                // Runs whether or not the refresh succeeded.
                applyRoomInfo(roomId, liveInfo)
                Logger.i(TAG, StringCodec.decode("dnmI odtleoirr e i r,etcve ") + targetId)
                val event = EventBuilder(StringCodec.decode("rlmie_rnooeeevtr_"))
                val typeKey = ParamHelper.putAndKey("live_id", event, targetId, "reomytop_")
                event.putParam(typeKey, roomParams?.roomType.toString())
                event.putParam(StringCodec.decode("eof_rmetmrn"), roomParams?.enterFrom.toString())
                event.putParam(StringCodec.decode("adnh_rcio"), roomId)
                event.putParam(
                    StringCodec.decode("meoeytdp_"), roomParams?.oprId?.toString() ?: StringCodec.decode("")
                )
                EventReporter.Sender.send(event, false, 3)
            }
            // Reached by both branches; any exception here, such as the MutableLiveData cast or
            // the String casts below failing, is only logged.
            try {
                val element = liveInfo
                if (element != null) {
                    (roomViewModel.roomInfo as MutableLiveData<LiveRoomInfo?>).value = element
                    roomViewModel.liveStatus.value = element.liveState
                    // The result is "success" only when roomIdValue equals the literal
                    // "enter_room_success"; any other value reports the failure text.
                    RoomStats.reportEnterRoom(
                        StringCodec.decode("eoomt_rnre"),
                        roomId,
                        if (roomViewModel.roomIdValue.value == "enter_room_success") StringCodec.decode("success")
                        else StringCodec.decode("fali"),
                        SessionTracker.entrySource,
                        roomParams?.roomType.toString(),
                        roomViewModel.roomInfo.value?.liveId ?: StringCodec.decode(""),
                        liveInfo?.modeType.toString()
                    )
                }
                val pendingItem = pending
                // For this source, data is read as a Pair whose missing halves become the decoded
                // default; halves that are not Strings throw and land in the catch.
                if (pendingItem != null && pendingItem.message == "from_lucky_gift_float") {
                    val pair = pendingItem.data as? Pair<*, *>
                    val first = (pair?.first ?: StringCodec.decode("")) as String
                    val second = (pair?.second ?: StringCodec.decode("")) as String
                    RoomStats.reportFloatEntry(
                        StringCodec.decode("ccikl"),
                        first,
                        second,
                        if (roomViewModel.roomIdValue.value == "enter_room_success") StringCodec.decode("success")
                        else StringCodec.decode("fali")
                    )
                }
            } catch (e: Exception) {
                ErrorLog.log("ateeo=rrRt.nrorfemo re", StringBuilder(), e, Logger, TAG)
            }
        }
    }

    /** The room's picture-in-picture mode (its params' pipMode, 0 without params). */
    fun getFloatingConfig(): Int = roomParams?.getPipMode() ?: 0

    /** The small-window switch of the room config (off until the config is loaded). */
    fun isFloatingAllowed(): Boolean = RoomStateUtils.roomState?.smallWindowSwitch == true

    /**
     * && binds tighter than ||, so the leave call is skipped either when the floating window is
     * permitted, switched on and already started, or whenever entryId is null or empty.
     */
    fun joinRoom(entryId: String?) {
        Logger.i(TAG, StringCodec.decode("lmeo=pvoioR Maeped") + roomParams?.pipMode + ' ' + entryId)
        if (PipHelper.canOpenPip(host, getFloatingConfig()) && isFloatingAllowed() && PipLiveController.floatingStarted ||
            entryId.isNullOrEmpty()
        ) {
            PipLog.log("pe apR  moinevuol", StringBuilder(), entryId, TAG)
            return
        }
        RoomLauncher.launchRoomTask(entryId, SessionTracker.userRole)
    }

    object RoomLauncher {
        @JvmStatic
        fun launchRoomTask(liveId: String?, fromTag: String?) {
            TraceLog.log("emo iRtxos", liveId, LiveRoomFragment.TAG)
            // The session length is taken and started is cleared synchronously, before the request
            // is launched.
            val dur = SessionTracker.endSession()
            SessionTracker.started = false
            Logger.d(SessionTracker.TAG, StringCodec.decode("rtspaetreWeRtoi"))
            // GlobalScope keeps the leave request running after the presenter and its view model
            // are gone.
            GlobalScope.launch {
                try {
                    // joinRoom already filters out empty ids, so this branch only matters for
                    // direct callers.
                    if (liveId.isNullOrEmpty()) {
                        Logger.e(LiveRoomFragment.TAG, StringCodec.decode("le iorre dvri"))
                        SessionTracker.reportRoomExit(
                            StringCodec.decode("looma_eerv"),
                            StringCodec.decode("fieadl"),
                            StringCodec.decode("le iorre dvri"),
                            liveId
                        )
                        return@launch
                    }
                    val svc = ServiceFactory.getService(LiveApiService::class.java, true, true)
                    // Read and zeroed before the request, so the next session starts from 0
                    // whether or not waitDestroy succeeds.
                    val accumulated = SessionTracker.accumulatedSeconds
                    SessionTracker.accumulatedSeconds = 0L
                    val response = svc.waitDestroy(liveId, dur, accumulated, fromTag)
                    Logger.i(LiveRoomFragment.TAG, StringCodec.decode("lm=,avovdIeRileeo") + liveId)
                    if (response.isSuccess) {
                        SessionTracker.reportRoomExit(
                            StringCodec.decode("looma_eerv"),
                            StringCodec.decode("success"),
                            StringCodec.decode(""),
                            liveId
                        )
                    } else {
                        SessionTracker.reportRoomExit(
                            StringCodec.decode("looma_eerv"),
                            StringCodec.decode("fieadl"),
                            StringCodec.decode("errr=o") + response.status + "}",
                            liveId
                        )
                    }
                } catch (err: Exception) {
                    ErrorLog.log("lmeeerroo ovarR=", StringBuilder(), err, Logger, LiveRoomFragment.TAG)
                    SessionTracker.reportRoomExit(
                        StringCodec.decode("looma_eerv"),
                        StringCodec.decode("enxeitcop"),
                        StringCodec.decode("lmeeerroo ovarR=") + err,
                        liveId
                    )
                }
                // Cleared after success, failure or exception, but not after the early return for
                // an empty id.
                SessionTracker.sessionToken = null
            }
        }
    }

    /**
     * isFirst is shared by all instances; onBind sets it to true.
     */
    companion object {
        @JvmField
        var isFirst = false

        @JvmField
        val TAG: String = StringCodec.decode("d-q") + LiveRoomFragment::class.java.simpleName
    }
}
