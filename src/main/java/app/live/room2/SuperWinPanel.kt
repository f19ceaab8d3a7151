/*
 * Drives a live-room panel for a round-based feature, switching between a progress bar, a
 * countdown and a status text according to the kind of the current round. Round data reaches the
 * activity-scoped view model's roundData in several ways: from the room's mode observer, from
 * fetches started by event-bus handlers for game status, join commands and round signals, and from
 * pool signals that change the current round in place. One roundData observer turns each posted
 * round into the panel's view state. Countdowns run in the view model's scope and publish through
 * countdownData. Every visibility change goes through setRootVisible, and viewModel is lateinit,
 * so onBind must run before any observer, handler or click uses it.
 */
package app.live.room2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.prirerex.lib.wire.publish.NetException
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.analytics4.EventChain as EventParams
import app.analytics4.EventBuilder
import app.compat.LongAppenders
import app.core3.Failure
import app.core3.Success
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import StringDecoder.StringDecoder
import app.device.util.AppUtils
import app.dialog6.SuperWinFragment
import app.dialog6.SvgaSheetFragment as SuperWinResultDialog
import app.event2.BindEventBus
import app.live.base.RoomPresenter
import app.live.cmd.LiveUserCmd
import app.live.model2.LiveCoinPoolInfo
import app.live.model2.LiveStatusInfo
import app.live.rpc.MediaServiceHolder
import app.live.rpc.fetchTask
import app.banner3.LiveRoomViewModel2
import app.banner3.RankViewModel
import app.live2.LiveSidebarUseType
import app.livecall.DebugFieldFormatter
import log.api.Analytics
import app.media.units.DebugLog
import app.model5.StateBundle
import app.util.setVisibleOrGone
import app.view.hide
import app.view.show
import app.upload.model.GameStatusEvent
import app.util.format.formatCompactCount
import app.util.log.LogHelper
import app.util.strings.TextChecks
import app.util.text.TextBuilders
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class SuperWinPanel(
    view: View,
    lifecycleOwner: LifecycleOwner
): RoomPresenter(view, lifecycleOwner) {

    /**
     * View references stay null until bindView runs; the show/hide extensions and safe calls are
     * all made on these nullable fields.
     */
    private var progressBar: ProgressBar? = null

    private var timeText: TextView? = null

    private var countdownText: TextView? = null

    private var statusText: TextView? = null

    private var resultText: TextView? = null

    private var rootLayout: ConstraintLayout? = null

    /**
     * Holds the latest fetch coroutine. Each handler cancels it before launching a new one, so at
     * most one fetch per panel is active at a time. onRoomInfoUpdated cancels it as well.
     */
    private var gameJob: Job? = null

    /**
     * Public switch that lets the panel be shown even when the room has no game id. It is read
     * both by the mode observer and by onGameStatusEvent.
     */
    var forceShow = false

    /**
     * Assigned in onBind from the activity's ViewModelProvider, so it is shared with anything else
     * in the same activity that asks for LiveRoomViewModel2.
     */
    private lateinit var viewModel: LiveRoomViewModel2

    /**
     * Calls super first and then registers three observers: room mode into roundData, roundData
     * into view state, and countdownData into the countdown label.
     */
    override fun observeRoomInfo() {
        super.observeRoomInfo()
        roomViewModel.modeLive.observe(lifecycleOwner) { bundle ->
            if (bundle != null) {
                val ticket = bundle.status
                // This flag must be set before setRootVisible, because setRootVisible reads it.
                // For example, a ticket with enabled false makes the call below false, so the
                // panel hides.
                viewModel.superWinEnabled = ticket != null && ticket.enabled
                setRootVisible(ticket != null)
                if (ticket != null && ticket.enabled) {
                    val detail = ticket.detail
                    if (detail != null) {
                        // When the role label is true the panel always hides. Otherwise it needs a
                        // game id or forceShow to show.
                        if (roomViewModel.roomRoleLabel.value != true) {
                            setRootVisible(!roomViewModel.isGameIdEmpty() || forceShow)
                        } else {
                            setRootVisible(false)
                        }
                        // postValue delivers the round to the observer below on the main thread
                        // later, not at once.
                        viewModel.roundData.postValue(detail)
                    }
                }
            }
        }
        viewModel.roundData.observe(lifecycleOwner) {
            // Kind 1 shows progress, kind 2 shows a countdown and kind 3 shows the status text.
            // Any other kind leaves the views as they were.
            when (it.kind) {
                1 -> {
                    progressBar.show()
                    timeText.show()
                    resultText.hide()
                    countdownText.hide()
                    statusText.hide()
                    timeText?.text = it.expiresAt.formatCompactCount()
                    val target = it.id
                    // The percentage is updatedAt scaled by 100 over id, using Long division that
                    // truncates. Example: updatedAt 250 and id 1000 give 25. A value above id
                    // gives more than 100, which ProgressBar limits to its max.
                    val progress = it.updatedAt * 100 / target
                    progressBar?.progress = progress.toInt()
                    val builder = StringBuilder()
                    // Builds a debug log line from the progress, updatedAt and target values.
                    LongAppenders.appendLong("rieBgdrg=rnnuepss oo", builder, progress, " sCso=iotnc")
                    DebugFieldFormatter.appendLong(builder, it.updatedAt, " o=iaCtrtstesngoC")
                    LogModule.d(StringDecoder.decode("RrrmCrienoteSllopnouoW"), builder.append(target).toString())
                }
                2 -> {
                    progressBar.hide()
                    timeText.hide()
                    statusText.hide()
                    resultText.show()
                    countdownText.show()
                    val vm = viewModel
                    // revision is used as the number of seconds left.
                    val seconds = it.revision
                    val builder = StringBuilder()
                    LogHelper.appendEncodedInt("snttnawrsu=aoD toCrtt", builder, 0, " xa=m")
                    logging.LogHelper.appendIntAndLog(builder, seconds, LogModule, StringDecoder.decode("RrMSioVmwelonieepudWo"))
                    // Start the countdown only when none is running
                    if (vm.countdownJob?.isActive != true) {
                        // The countdown state lives on the view model, and its job runs in
                        // viewModelScope rather than the presenter's lifecycle scope. onRelease
                        // cancels it explicitly. While a job is active, new kind-2 rounds do not
                        // reset the count.
                        vm.countdown = seconds
                        vm.countdownData.postValue(seconds)
                        // Zero or a negative value finishes the countdown at once, and no job is
                        // started.
                        if (seconds <= 0) {
                            vm.countdownFinished.postValue(true)
                        } else {
                            // Ticks once a second. Example: starting from 3, it posts 3 at once,
                            // then 2, 1 and 0, and after about three seconds it posts
                            // countdownFinished true and ends.
                            vm.countdownJob = vm.viewModelScope.launch {
                                while (true) {
                                    delay(1000)
                                    vm.countdown--
                                    vm.countdownData.postValue(vm.countdown)
                                    if (vm.countdown <= 0) {
                                        vm.countdownFinished.postValue(true)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // A finished round shows only the status text. showRoundStatus also checks for
                // kind 3 and opens the result dialog for it.
                3 -> {
                    statusText.show()
                    progressBar.hide()
                    timeText.hide()
                    resultText.hide()
                    countdownText.hide()
                }
            }
        }
        viewModel.countdownData.observe(lifecycleOwner) {
            // Shows the remaining seconds followed by an S, for example 12S.
            countdownText?.text = "${it}S"
        }
    }

    /**
     * Only a job that is still running is cancelled and cleared. Clearing the reference lets the
     * next kind-2 round start a fresh countdown.
     */
    override fun onRelease() {
        if (viewModel.countdownJob?.isCancelled == false && viewModel.countdownJob?.isCompleted == false) {
            viewModel.countdownJob?.cancel(null)
            viewModel.countdownJob = null
            LogModule.d(StringDecoder.decode("RrMSioVmwelonieepudWo"), StringDecoder.decode("cuoobtcnDClnwnaoeJ"))
        }
    }

    /**
     * Hides the panel and stops any fetch in flight. roundData and the countdown are left
     * unchanged.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        rootLayout.hide()
        gameJob?.cancel(null)
    }

    /**
     * Returns without doing anything before bindView has set rootLayout. The panel shows only when
     * the caller asks for it, the feature is enabled and roomSwitch reports ready.
     */
    fun setRootVisible(visible: Boolean) {
        val layout = rootLayout ?: return
        val vis = visible && viewModel.superWinEnabled && roomViewModel.roomSwitch.isReady.value
        layout.setVisibleOrGone(vis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // isGameOpen decides both whether a refresh happens and whether the panel is shown or
        // hidden.
        val vis = event.isGameOpen
        if (!vis && viewModel.needRefresh) {
            // needRefresh is cleared before the fetch, so only one game-close event per flag set
            // triggers a refetch.
            viewModel.needRefresh = false
            val liveId = roomViewModel.getRoomName()
            gameJob?.cancel(null)
            gameJob = lifecycleOwner.lifecycleScope.launch {
                // Suspends until roomSwitch.isReady emits true, so no request goes out before the
                // room is ready.
                roomViewModel.roomSwitch.isReady.first { it }
                val result = MediaServiceHolder.service.fetchTask(
                    LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, liveId
                )
                if (result is Success<*>) {
                    val ticket = (result.data as StateBundle).status
                    if (ticket != null) {
                        val detail = ticket.detail
                        val enabled = ticket.enabled
                        // Only on this path does an enabled ticket open the round dialog. A toast
                        // follows when the detail's total is above zero, and a missing detail
                        // counts as 0.
                        if (enabled) {
                            showRoundStatus(this@SuperWinPanel)
                            if ((detail?.total ?: 0L) > 0L) {
                                ToastHelper.show(R.string.jfs)
                            }
                        }
                        viewModel.superWinEnabled = enabled
                        if (detail != null) {
                            LogModule.d(
                                StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                                StringDecoder.decode("gWpStur neei") + detail.primaryRecords.size +
                                    StringDecoder.decode(" round=") + detail
                            )
                            viewModel.roundData.postValue(detail)
                        }
                    }
                }
                // Only NetException failures are logged, with code and message. Other failures end
                // the coroutine without any effect.
                if (result is Failure<*>) {
                    val error = result.error
                    if (error is NetException) {
                        LogModule.e(
                            StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                            StringDecoder.decode("gW=itceSedep nuor") + error.code +
                                StringDecoder.decode(" =msgaees") + error.message
                        )
                    }
                }
            }
        }
        // With no game id and no forceShow, or with the role label set, the game state does not
        // change visibility; otherwise the panel hides while the game is open.
        if ((!roomViewModel.isGameIdEmpty() || forceShow) && roomViewModel.roomRoleLabel.value != true) {
            // The panel hides while a game is open and shows again when it closes, still subject
            // to setRootVisible's gates.
            setRootVisible(!vis)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinJoinedCmd(cmd: LiveUserCmd) {
        LogModule.d(StringDecoder.decode("RrrmCrienoteSllopnouoW"), StringDecoder.decode("SJdn:ieCniWodpuerm") + cmd)
        // Commands for other rooms are dropped. A matching command refetches the round without
        // opening a dialog or showing a toast.
        if (cmd.liveId != roomViewModel.getRoomName()) {
            return
        }
        val liveId = roomViewModel.getRoomName()
        gameJob?.cancel(null)
        gameJob = lifecycleOwner.lifecycleScope.launch {
            roomViewModel.roomSwitch.isReady.first { it }
            val result = MediaServiceHolder.service.fetchTask(
                LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, liveId
            )
            if (result is Success<*>) {
                val ticket = (result.data as StateBundle).status
                if (ticket != null) {
                    viewModel.superWinEnabled = ticket.enabled
                    val detail = ticket.detail
                    if (detail != null) {
                        LogModule.d(
                            StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                            StringDecoder.decode("gWpStur neei") + detail.primaryRecords.size +
                                StringDecoder.decode(" round=") + detail
                        )
                        viewModel.roundData.postValue(detail)
                    }
                }
            }
            if (result is Failure<*>) {
                val error = result.error
                if (error is NetException) {
                    LogModule.e(
                        StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                        StringDecoder.decode("gW=itceSedep nuor") + error.code +
                            StringDecoder.decode(" =msgaees") + error.message
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinPoolSignal(pool: LiveCoinPoolInfo) {
        LogModule.d(StringDecoder.decode("RrrmCrienoteSllopnouoW"), StringDecoder.decode("oigplSouiW:noPSlreann") + pool)
        // Pool updates are applied only for this room and only once some round has been posted.
        if (pool.liveId != roomViewModel.getRoomName() || viewModel.roundData.value == null) {
            return
        }
        val current = viewModel.roundData.value
        // Ignore pool updates older than the shown amount
        if (pool.coinsPool < (current?.expiresAt ?: 0L)) {
            LogModule.w(
                StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                StringDecoder.decode("oigsuoinospilPmnaSS nWrll lae ") + pool.coinsPool +
                    StringDecoder.decode("  <") + current?.expiresAt
            )
            return
        }
        LogModule.d(StringDecoder.decode("RrMSioVmwelonieepudWo"), StringDecoder.decode("upueRtou ieadSWdnrpn") + pool)
        val source = viewModel.roundData
        val round = source.value
        if (round != null) {
            // Changes the object LiveData already holds, then posts the same reference again so
            // observers re-render with the new amounts. The change is visible at once to any code
            // that holds this round.
            round.expiresAt = pool.coinsPool.toLong()
            round.updatedAt = pool.coinsJoin.toLong()
            round.lastSeenAt = pool.coinsCost.toLong()
            // A null user list is replaced with an empty ArrayList, so ranges is never left null
            // by this path.
            round.ranges = pool.joinUserList ?: ArrayList()
            source.postValue(round)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinRoundSignal(round: LiveStatusInfo) {
        LogModule.d(StringDecoder.decode("RrrmCrienoteSllopnouoW"), StringDecoder.decode("oiiuu:RloSSWpannrdnegn") + round)
        // A round signal does not carry the new state. It only triggers a refetch, and only after
        // an initial round is present.
        if (round.getLiveId() != roomViewModel.getRoomName() || viewModel.roundData.value == null) {
            return
        }
        val liveId = roomViewModel.getRoomName()
        gameJob?.cancel(null)
        gameJob = lifecycleOwner.lifecycleScope.launch {
            roomViewModel.roomSwitch.isReady.first { it }
            val result = MediaServiceHolder.service.fetchTask(
                LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, liveId
            )
            if (result is Success<*>) {
                val ticket = (result.getData() as StateBundle).status
                if (ticket != null) {
                    viewModel.superWinEnabled = ticket.enabled
                    val detail = ticket.detail
                    if (detail != null) {
                        LogModule.d(
                            StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                            StringDecoder.decode("gWpStur neei") + detail.primaryRecords.size +
                                StringDecoder.decode(" round=") + detail
                        )
                        viewModel.roundData.postValue(detail)
                    }
                }
            }
            if (result is Failure<*>) {
                val error = result.error
                if (error is NetException) {
                    LogModule.e(
                        StringDecoder.decode("RrrmCrienoteSllopnouoW"),
                        StringDecoder.decode("gW=itceSedep nuor") + error.code +
                            StringDecoder.decode(" =msgaees") + error.message
                    )
                }
            }
        }
    }

    override fun onBind() {
        viewModel = ViewModelProvider(activity)[LiveRoomViewModel2::class.java]
        ViewModelProvider(activity)[RankViewModel::class.java]
    }

    /**
     * Binds the views and sets a debounced click that opens the round dialog and then sends an
     * analytics event.
     */
    override fun bindView(view: View) {
        progressBar = view.findViewById(R.id.ooj)
        timeText = view.findViewById(R.id.dwf)
        resultText = view.findViewById(R.id.dii)
        countdownText = view.findViewById(R.id.dgu)
        statusText = view.findViewById(R.id.oo5)
        rootLayout = view.findViewById(R.id.h44)
        rootLayout.setDebouncedClick {
            showRoundStatus(this)
            val action = StringDecoder.decode("ccikl")
            val envTag = AppUtils.getEnvTag()
            val statusLabel = roomViewModel.getStatusLabel()
            val roundId = viewModel.roundData.value?.kindName() ?: StringDecoder.decode("")
            val gameId = roomViewModel.roomInfo.value?.gameInfo?.gameId ?: StringDecoder.decode("")
            // When the room has no game id, a fixed decoded label is sent instead.
            val gameTag = if (TextChecks.isEmptyText(gameId)) StringDecoder.decode("chta") else gameId
            val event = EventBuilder(StringDecoder.decode("sncieeeanw__rputrn"))
            EventParams.addPair("et_netcnoavi", event, action, "roel", envTag)
            EventParams.addPair("reomorol_", event, statusLabel, "proedi", roundId)
            event.putParam(StringDecoder.decode("rmeeot_ohm"), gameTag)
            Analytics.send(event, false, 3)
        }
        // A missing roomParams counts as false, so the dialog is not opened automatically.
        val visible = roomParams?.isShowSuperWinAtStart() ?: false
        DebugLog.appendBooleanAndLog(
            "sroteghntptuSi lDSwWaraioA", StringBuilder(), visible, LogModule,
            StringDecoder.decode("RrrmCrienoteSllopnouoW")
        )
        if (visible) {
            lifecycleOwner.lifecycleScope.launch {
                // first() reads only the initial roomInfoPairs emission, so later changes never
                // reopen the dialog from here.
                val state = roomViewModel.roomSwitch.roomInfoPairs.map { it.second }.first()
                val open = state.isSuperWinEnabled()
                DebugLog.appendBooleanAndLog(
                    "epaWSb nnereliu", StringBuilder(), open, LogModule,
                    StringDecoder.decode("RrrmCrienoteSllopnouoW")
                )
                if (open) {
                    showRoundStatus(this@SuperWinPanel)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun showRoundStatus(presenter: SuperWinPanel) {
            val round = presenter.viewModel.roundData.value
            if (round != null && round.kind == 3) {
                SuperWinResultDialog.show(
                    presenter.activity,
                    presenter.roomViewModel.getStatusLabel(),
                    false
                )
            } else {
                SuperWinFragment.Launcher.showDialog(
                    presenter.activity,
                    presenter.roomViewModel.getRoomName(),
                    presenter.roomViewModel.getStatusLabel(),
                    presenter.roomViewModel.isAdminOrOwner(),
                    StringDecoder.decode("sncieeeanw__rputrn"),
                    presenter.roomViewModel.rankCount.value ?: -1
                )
            }
        }
    }

}
