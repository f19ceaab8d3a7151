/*
 * Drives the screen where a host sets up and opens a live room. View models shared with the host
 * activity supply room state and mode lists, a presenter holds the setup form, and main-thread
 * event handlers react to posted app events. The base class hooks initPresenter, bindViews and
 * setupListeners assign the lateinit fields, so later hooks and event handlers expect them to have
 * run first. Observers on the state model hide the loading overlay and turn errors, status codes
 * and room details into toasts, RoomRecord values and a LiveRoomInfo update. submitRoomAction
 * checks the form, writes RoomRecord, launches OpenRoomJob behind the state model's submitting
 * flag and sends a report event.
 */
package app.live.room4

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.analytics4.EventBuilder as ReportEvent
import events.AppMainEvent
import app.room.share.LiveRoomFragment as BaseLiveFragment
import base.RoomModeCache
import beauty.FaceBeautyEvent
import app.core4.Logger
import app.core4.AppResources as Res
import app.core4.ToastHelper as Toasts
import app.core4.setDebouncedClick as onClick
import StringDecoder.StringDecoder as StringCodec
import app.event2.EventPoster
import app.event2.BindEventBus as RegisterEventBus
import views.gone
import app.view.hide
import views.visible
import insets.onStatusBarInset
import app.live.ctrl.ValueBox as LiveRoomEvent
import panel.RoomSetupPresenter
import app.model7.TaggedValueB as PartyRoomEvent
import app.liveroom.model.NotificationCmdSuccess as RoomEvent
import record.RoomRecord
import log.api.Analytics as ReportSender
import role.RoleState
import room.OpenRoomJob
import room.RoomStateViewModel
import setup.RoomConfig
import setup.RoomSetupViewModel
import state.ScreenState
import app.compose.noop.ThemeHost.AppTheme
import track.Tracker
import app.user3.UserManager
import util.Prefs
import util.dp
import app.util.setVisibleOrGone as setVisible

@RegisterEventBus
class LiveRoomFragment : BaseLiveFragment() {
    companion object {
        @JvmField
        val logTag: String = StringCodec.decode("d-q") + LiveRoomFragment::class.java.simpleName

        @JvmStatic
        fun logEvent(code: String, eventName: String) {
            val role = if (RoleState.isPrivileged()) StringCodec.decode("aconrh") else StringCodec.decode("usre")
            Tracker.track(
                code,
                eventName,
                StringCodec.decode("bi_eleofvre"),
                role
            )
        }
    }

    /**
     * Setup form state read by submitRoomAction (roomName, modeState, selectedGame, chatGame,
     * seatOption, hourId, useTicket, ticket) plus the mode list and its load error.
     */
    lateinit var roomViewModel8: RoomSetupViewModel
    /**
     * Nullable, and every use goes through ?., so calls made while it is null are skipped rather
     * than failing.
     */
    var presenter: RoomSetupPresenter? = null
    /**
     * Holds the room, status, error and closing values observed below and the submitting flag that
     * blocks a second OpenRoomJob.
     */
    lateinit var roomStateModel: RoomStateViewModel
    /**
     * When true, event 4137 with result 5003 resubmits the room with bizType 2.
     */
    var pendingOpenRoom = false

    lateinit var backgroundView: ImageView

    lateinit var topContainer: ConstraintLayout
    lateinit var controlsLayout: ConstraintLayout

    lateinit var composeView: ComposeView
    lateinit var statusText: TextView
    lateinit var hintText: TextView
    lateinit var bottomBar: LinearLayout

    lateinit var loadingView: View

    var retryCount: Int = 0

    override fun getLayoutId(): Int = R.layout.s8f

    override fun initPresenter() {
        // Both models come from hostActivity, so other fragments of the same activity get these
        // same instances.
        roomStateModel = ViewModelProvider(hostActivity).get(RoomStateViewModel::class.java)
        roomViewModel8 =
            ViewModelProvider(hostActivity).get(RoomSetupViewModel::class.java)
        presenter = RoomSetupPresenter(rootView, this)
        // setControlsVisible(true) writes this same stage value again.
        ScreenState.stage = 1

        val show = StringCodec.decode("shwo")
        val event = ReportEvent(StringCodec.decode("lppev_eerria"))
        event.put(StringCodec.decode("et_netcnoavi"), show)
        ReportSender.send(event)
    }

    override fun bindViews() {
        rootView?.let {
            controlsLayout = it.findViewById(R.id.dnd)
            backgroundView = it.findViewById(R.id.dzj)

            topContainer = it.findViewById(R.id.dcq)
            composeView = it.findViewById(R.id.dn2)
            bottomBar = it.findViewById(R.id.dcw)
            statusText = it.findViewById(R.id.hri)
            hintText = it.findViewById(R.id.hrn)

            loadingView = it.findViewById(R.id.m4d)

            it.findViewById<FrameLayout>(R.id.dsn)
        }
        // The overlay stays up until an observer calls setLoading(false), while the presenter's
        // loading flag is cleared at once.
        setLoading(true)
        presenter?.loading = false

        // Non-privileged users get the hint and lose the bottom bar; privileged users keep the
        // layout's default visibility.
        if (!RoleState.isPrivileged()) {
            hintText.visible()
            bottomBar.gone()
        }

        // Push the top container below the status bar
        topContainer.onStatusBarInset { statusBarHeight: Int ->
            val lp = topContainer.layoutParams as ConstraintLayout.LayoutParams
            // With a 24-pixel status bar the margin becomes dp(64) + 24.
            lp.topMargin = dp(64) + statusBarHeight
            topContainer.layoutParams = lp
        }

        // The Compose host receives this fragment, wrapped in AppTheme.
        composeView.setContent {
            AppTheme {
                RoomComposeHost(this@LiveRoomFragment)
            }
        }
    }

    override fun loadData() {
        hintText.onClick {
        }
        statusText.onClick {
        }
    }

    /**
     * The room-state observers and the mode-list
     * observers are bound to viewLifecycleOwner.
     */
    override fun setupListeners() {
        // Read once and reused as the prefix of the error and status toasts below.
        val errorMsg = Res.string(R.string.jjb)

        // 错误信息
        roomStateModel._error.observe(
            viewLifecycleOwner
        ) { error ->
            setLoading(false)
            // The error's own message wins; only when it is empty does the toast fall back to the
            // prefix plus the error's string form.
            if (!TextUtils.isEmpty(error.message)) {
                Toasts.show(error.message)
            } else {
                Toasts.show("$errorMsg:$error")
            }
            // For code 4003, if the current mode has type 2 its name is copied back into the
            // form's roomName, with the decoded default when the name is null.
            if (error.code == 4003) {
                presenter?.let {
                    val mode = it.currentMode
                    if (mode != null && mode.modeType() == 2) {
                        it.viewModel.roomName.value = mode.name() ?: StringCodec.decode("")
                    }
                }
            }
        }

        // 状态信息
        roomStateModel._status.observe(viewLifecycleOwner) { statusCode ->
            setLoading(false)
            // Status 10 always toasts; 20 toasts and posts RoomEvent 8198 only while _closing is
            // not true; any other code just hides the overlay.
            when (statusCode) {
                10 -> {
                    Toasts.show("$errorMsg:$statusCode")
                }

                20 -> {
                    if (roomStateModel._closing.value != true) {
                        Toasts.show("$errorMsg${StringCodec.decode(",oec=d")}$statusCode")
                        EventPoster.post(
                            RoomEvent(8198, null)
                        )
                    }
                }
            }
        }

        // 获取房间信息
        roomStateModel._room.observe(
            viewLifecycleOwner
        ) { detail ->
            if (detail != null) {
                // hasTicket is true exactly when the detail carries a ticket object.
                roomViewModel.hasTicket = detail.ticket() != null
                RoomRecord.liveType = detail.liveType().toString()
                RoomRecord.modeType = detail.modeType()
                val properties = UserManager.properties()
                // Merges the room detail with the signed-in user's properties; userType falls back
                // to 0 when there are no properties.
                val liveRoomInfo = LiveRoomInfo(
                    roomId = detail.roomId(),
                    title = detail.title(),
                    streamUrl = detail.streamUrl(),
                    cover = detail.cover(),
                    status = detail.status(),
                    liveState = detail.liveState(),
                    switchConfig = detail.switchConfig(),
                    captureConf = detail.captureConf(),
                    partyProfileInfo = detail.partyProfile(),
                    userType = properties?.userType ?: 0,
                    notice = detail.notice(),
                    extra = detail.extra(),
                    rankUsers = detail.rankUsers(),
                    modeType = detail.modeType(),
                    ticketInfo = detail.ticket(),
                    melraRaOn = detail.isMelraRaOn(),
                    melraRaDetailInfo = detail.melraRaDetail(),
                    extraGiftSpecieInfo = detail.extraGiftSpecie(),
                    roomHourRankInfo = detail.hourRank()
                )
                val profileInfo = detail.partyProfile()
                // The anchor is the current user; the three level fields stay null when the detail
                // has no levelInfo.
                val anchorInfo = AnchorInfo(
                    UserManager.userId(),
                    profileInfo?.name,
                    profileInfo?.avatar,
                    vLevel = properties?.levelV2 ?: 0,
                    rechargeLevel = detail.levelInfo()?.rechargeLevel(),
                    payGiftLevel = detail.levelInfo()?.payGiftLevel(),
                    fansLevel = detail.levelInfo()?.fansLevel(),
                )
                // These fields are set after construction, so they must be assigned before
                // update() publishes the object.
                liveRoomInfo.anchorInfo = anchorInfo
                liveRoomInfo.liveType = detail.liveType()
                liveRoomInfo.seatMode = detail.seatMode()
                liveRoomInfo.micSetting = detail.micSetting()
                liveRoomInfo.theme = detail.theme()
                roomViewModel.roomInfo.update(liveRoomInfo)
                // An empty stream URL sets _status to 10, which drives the status observer above
                // into its toast.
                if (TextUtils.isEmpty(detail.streamUrl())) {
                    Logger.d(logTag, StringCodec.decode("seaiirdetLaFtlv"))
                    roomStateModel._status.value = 10
                }
            }
        }

        // Caches the list in RoomModeCache, then logs show events for every mode with type 2 and
        // status 1, plus one more event when that mode has no games.
        roomViewModel8.modeList.observeData(
            viewLifecycleOwner
        ) { item ->
            setLoading(false)
            RoomModeCache.modeList = item
            val iterator = item.modes().iterator()
            while (iterator.hasNext()) {
                try {
                    val mode = iterator.next()
                    if (mode.modeType() == 2 && mode.status() == 1) {
                        logEvent(
                            StringCodec.decode("tltei"),
                            StringCodec.decode("shwo")
                        )
                        logEvent(
                            StringCodec.decode("cevro"),
                            StringCodec.decode("shwo")
                        )
                        if (mode.games().isNullOrEmpty()) {
                            logEvent(
                                StringCodec.decode("tmeeh"),
                                StringCodec.decode("shwo")
                            )
                        }
                    }
                } catch (e: Exception) {
                    // An exception ends the loop, so the modes after the failing one are not
                    // examined.
                    Logger.e(
                        StringCodec.decode("xhs-log"),
                        StringCodec.decode("dic t srrFoo-hrerrquaEcey") + e
                    )
                    break
                }
            }
        }
        // A failed mode load only hides the overlay; no toast is shown here.
        roomViewModel8.loadError.observeData(
            viewLifecycleOwner
        ) {
            setLoading(false)
        }

        // Called after the observers are registered, so the result reaches them.
        roomViewModel8.loadModes()

        // 监听流式接口
        viewLifecycleOwner.lifecycleScope.launch {
            launch(block = RoomStateCollectJob(this@LiveRoomFragment))
            launch(block = ThemeCombineJob(this@LiveRoomFragment))
        }
    }

    // 是否正在加载
    fun setLoading(isLoading: Boolean) {
        // Keeps the presenter's flag in step with the overlay; the animation view is looked up on
        // each call, and mq() or vz() is skipped when it is missing.
        presenter?.loading = isLoading
        val animationView: SVGAImageView? = loadingView.findViewById(R.id.o8z)
        if (isLoading) {
            animationView?.mq()
            loadingView.visible()
        } else {
            loadingView.hide()
            animationView?.vz()
        }
    }

    /**
     * Showing the controls also clears the presenter's loading flag and resets the screen stage;
     * hiding them changes neither.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsLayout.setVisible(visible)
        Logger.info(logTag, StringCodec.decode("rlwrhao =,itsteIUves") + visible)
        if (visible) {
            presenter?.loading = false
            ScreenState.stage = 1
        }
    }

    /**
     * bizType picks the form fields that are sent: 0 uses the seat option and ticket, 1 the
     * selected game, 2 the room name, mode type, chat game and hour id.
     */
    fun submitRoomAction(bizType: Int) {
        // Returns before the overlay is shown when the room config is disabled.
        if (!RoomConfig.isEnabled) {
            Toasts.showRes(R.string.qxy)
            return
        }

        val name = if (bizType == 2) {
            roomViewModel8.roomName.value
        } else {
            StringCodec.decode("")
        }

        // Only bizType 2 requires a name; the other types send the decoded default unchecked.
        if (bizType == 2 && name.isEmpty()) {
            Toasts.show(getString(R.string.jgk))
            return
        }

        setLoading(true)
        // With no room id yet, the signed-in user's id stands in as the room id.
        val roomId = roomViewModel.roomId.value ?: UserManager.userId()
        // The bizType value itself is sent as the seat position and stored as RoomRecord.liveType.
        val seatPosition = bizType
        // 房间模式
        val modeType = if (bizType == 2) {
            // With no mode selected, bizType 2 falls back to MODE_NONE.
            roomViewModel8.modeState.value?.modeType
                ?: RoomModeType.MODE_NONE.value
        } else {
            RoomModeType.MODE_NONE.value
        }

        val themeInfo = if (bizType == 1) {
            roomViewModel8.selectedGame.value
        } else {
            null
        }

        // A chat game is sent only for bizType 2 when the mode is MODE_CHAT; otherwise modeGameId
        // gets the decoded default.
        val gameInfo = if (bizType == 2 && modeType == RoomModeType.MODE_CHAT.value) {
            roomViewModel8.chatGame.value
        } else {
            null
        }

        // Only bizType 0 reads the seat option, defaulting to 0 when none is chosen.
        val minSeatPosition = if (bizType == 0) {
            roomViewModel8.seatOption.value?.position() ?: 0
        } else {
            0
        }

        val roomInfo = roomViewModel8.currentMode.value

        val topic = if (bizType == 2) {
            presenter?.titleView?.text?.toString() ?: StringCodec.decode("")
        } else {
            presenter?.titleView?.text?.toString() ?: StringCodec.decode("")
        }

        // Indexed by bizType, so coverUrls needs an entry for each type used; a missing entry
        // gives the decoded default.
        val titleIndex = presenter?.coverUrls?.get(bizType) ?: StringCodec.decode("")
        val hour = if (bizType == 2) {
            roomViewModel8.hourId.value
        } else {
            0
        }

        // A ticket id is sent only for bizType 0 with useTicket on; every other case sends 0.
        val id = if (bizType == 0) {
            if (roomViewModel8.useTicket.value) {
                roomViewModel8.ticket.value?.ticketId ?: 0
            } else 0
        } else 0

        val stateModel = roomStateModel

        val gameId = themeInfo?.gameId ?: StringCodec.decode("")
        val modeGameId = gameInfo?.gameId ?: StringCodec.decode("")

        // Clear the previous record before filling in this request
        RoomRecord.liveType = StringCodec.decode("-1")
        RoomRecord.modeType = 0
        RoomRecord.roomId = StringCodec.decode("")
        RoomRecord.gameId = StringCodec.decode("")
        RoomRecord.title = StringCodec.decode("")
        RoomRecord.cover = StringCodec.decode("")
        RoomRecord.extra = StringCodec.decode("")
        RoomRecord.payload = null

        // RoomRecord.modeType takes the seat position for bizType 0 and modeType otherwise;
        // bizType 1 therefore stores MODE_NONE's value.
        RoomRecord.roomId = roomId
        RoomRecord.liveType = seatPosition.toString()
        RoomRecord.modeType = if (bizType == 0) {
            minSeatPosition
        } else {
            modeType
        }
        RoomRecord.gameId = gameId

        // While a previous OpenRoomJob is still marked as submitting, the tap only toasts and no
        // second request starts.
        if (stateModel.submitting) {
            Toasts.show(Res.string(R.string.jtr))  // 重复点击
        } else {
            stateModel.submitting = true
            // Launched in the state model's scope, so the request is not tied to this fragment's
            // view lifecycle; the positional arguments must keep OpenRoomJob's parameter order.
            stateModel.viewModelScope.launch(
                block = OpenRoomJob(
                    topic,
                    roomId,
                    seatPosition,
                    gameId,
                    titleIndex,
                    name,
                    modeGameId,
                    hour,
                    modeType,
                    id,
                    minSeatPosition,
                    stateModel
                )
            )
        }

        // Logs a modify event when the entered title differs from the current mode's title, and
        // another when the chosen chat game differs from the mode's selected game; two null game
        // ids count as equal.
        if (bizType == 2) {
            if (presenter?.titleView?.text?.toString() != roomInfo?.title()) {
                logEvent(StringCodec.decode("tltei"), StringCodec.decode("mdfoyi"))
            }
            val curSelectMode: GameInfo? = roomInfo?.games()?.firstOrNull {
                it.selected
            }
            if (gameInfo?.gameId != curSelectMode?.gameId) {
                logEvent(StringCodec.decode("tmeeh"), StringCodec.decode("mdfoyi"))
            }
        }

        // noticeType is 1 when the preference is true or unset and 2 when it is false.
        val noticeType = if (Prefs.getBoolean(
                StringCodec.decode("k_ebctillai_ylay"),
                true
            )
        ) 1 else 2

        // Same mapping as RoomRecord.modeType, except that bizType 1 reports 0 here instead of
        // MODE_NONE's value.
        val curRoomType = when (bizType) {
            0 -> minSeatPosition
            2 -> modeType
            else -> 0
        }

        val bp = ReportEvent(
            StringCodec.decode("ltsev_tgneii")
        )
        bp.put(StringCodec.decode("aa_tcleclpc"), noticeType.toString())
        bp.put(StringCodec.decode("aiudcron_h"), UserManager.userId())
        bp.put(StringCodec.decode("reomytop_"), seatPosition.toString())
        bp.put(StringCodec.decode("meoeytdp_"), curRoomType.toString())
        // "1" only when a cover is set and differs from the current mode's cover URL; a null mode
        // counts as different.
        bp.put(
            StringCodec.decode("moyidfcre_ov"),
            if (titleIndex.isNotEmpty() && titleIndex != roomInfo?.coverUrl()) {
                StringCodec.decode("1")
            } else {
                StringCodec.decode("0")
            }
        )
        // "1" only when a current mode exists and is enabled.
        bp.put(
            StringCodec.decode("rnifmdne_i"),
            if (roomInfo != null && roomInfo.isEnabled) {
                StringCodec.decode("1")
            } else {
                StringCodec.decode("0")
            }
        )
        ReportSender.send(bp)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        when (event.code) {
            16385 -> {
                // The payload is cast straight to Boolean for code 16385.
                val isSuccess = event.data as Boolean
                Logger.d(
                    logTag,
                    StringCodec.decode("ntwsakrSuteto=") + isSuccess
                )
                if (isSuccess) {
                    // The isInitialized check covers events that arrive before initPresenter;
                    // modes are reloaded only when no list has loaded yet.
                    if (::roomViewModel8.isInitialized && roomViewModel8.modeList.value == null) {
                        roomViewModel8.loadModes()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.code) {
            4137 -> {
                // A safe cast, so a non-Int payload becomes null and matches nothing.
                val result = event.data as? Int
                Logger.info(
                    logTag,
                    StringCodec.decode("otil_OSEqeso VESrdPsEOIToeeLRStesESeenIOerEP uVICsMus_=tRiNm_usRNqRR_LUTnM") + result
                )
                if (result == 5003) {
                    if (pendingOpenRoom) {
                        submitRoomAction(2)
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: RoomEvent) {
        when (event.code) {
            8201 -> {
                Logger.info(logTag, StringCodec.decode("ESCEJNUAPN_V_O_THNLEINH"))
                Logger.info(
                    logTag,
                    StringCodec.decode("setutscviSeracLs")
                )
                val room = roomStateModel._room.value
                // The controls are hidden when the current room is finished or stopped; with no
                // room loaded they are shown.
                val isEnd = if (room != null && room.isFinished()) {
                    true
                } else room != null && room.isStopped()
                controlsLayout.setVisible(!isEnd)
                // Re-posts the current room, possibly null, as event 8193, then stores true under
                // a decoded preference key and hides the overlay.
                EventPoster.post(
                    RoomEvent(8193, room)
                )
                Prefs.put(true, StringCodec.decode("kt_v_atriyelse"))
                setLoading(false)
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        when (event.code) {
            77844 -> {
                // Goes through setControlsVisible, which on false changes neither the loading flag
                // nor the stage.
                setControlsVisible(false)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent) {
        throw NullPointerException()
    }
}
