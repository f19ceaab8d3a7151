/*
 * Hosts a live room's chat list: it binds the list, the marquee and a slide-out panel, joins and
 * leaves the room's chat channel as room info changes, and turns clicks and bus events into
 * outgoing room commands. Incoming messages reach the adapter by three routes. The eventFlow
 * collector started in initPresenter appends each message and scrolls at a sampled rate unless the
 * user is scrolling. addMessage, used by the system, ranking and notice buses, appends and always
 * scrolls. The super-win handlers append directly. Outgoing messages all reuse the one roomCommand
 * object: each branch sets its payload and text and then calls the matching commandSender method,
 * and most branches do nothing when either is null. Join state lives in joined, the heartbeat and
 * retryJoinTask on mainHandler; the room info observer starts a join, and clearMessages, onDestroy
 * and the calling and party events reset it.
 */
package app.live.room5

import action.FragmentAction
import analytics.EventTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.service.ServiceHub
import app.dispatch2.DispatchTask2 as DeferredRoomTask
import appkit.DeviceUtils
import banner.BannerController
import banner.GameRequestFailure
import banner.GameRequestSuccess
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import chatapi.ChatTextApi
import chatinput.InputStateTask
import chatitem.NoticeMessage
import chatitem.RankingMessage
import chatitem.SuperWinResultMessage
import chatitem.SuperWinRoundMessage
import chatitem.TextTipMessage
import chatlist.ChatMessageAdapter
import chatmodel.ChatMessage
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.VerticalMarqueeView
import command.FollowCommand
import command.GameLevelCommand
import command.GreetCommand
import command.IntimacyCommand
import app.chat.attachment.GiftMsgAttachment as ShareCommand
import command.SystemTipCommand
import app.service.ServiceLocator
import dispatch.RoomRequestDispatcher
import app.live.ctrl.ValueBox as RoomEvent
import floating.FloatRoomManager
import flowbus.NoticeBus
import flowbus.RankingBus
import flowbus.SystemMessageBus
import followevent.FollowEvent
import followevent.LiveFollowEvent
import app.event.WantGiftEvent
import app.upload.model.GameStatusEvent
import app.live.api.LiveApiService as GameApi
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import mic.MicPanelDialog
import model.IntimacyUpdate
import net.Response
import api.gson.ServiceFactory as ApiFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import panel.GobangPanelDialog
import panel.RoomPanelDialog
import app.model7.TaggedValueB as PartyRoomEvent
import app.model7.TaggedValueA as PartyVideoEvent
import app.model7.FlagHolder as PrivateCallingEvent
import live.audit.LiveRoomActions as ProfileService
import app.rank.HourlyRankingCode as RankingCodes
import request.RequestRunner
import requestkit.RequestFactory
import app.liveroom.UserInfoParamsBuilder as RoomCommand
import roomcmd.RoomRequest
import roomstate.RoomCache
import roomstate.RoomChecker
import live.audit.LiveRoomActions as LinkRouter
import session.UserSession
import session.UserSession.isCurrentUser
import signal.EnterSource
import signal.SuperWinRoundSignal
import app.message2.AnalyticsTracker as RoomTracker
import superwin.SuperWinWinningCmd
import uikit.LoadingBinder
import app.dialog.internal.ViewUtils as ViewVisibility
import app.ui12.ActivityHelper as ActivityState
import uiutil.Dp
import device.ScreenInfo
import app.core4.Logger as AppLog
import app.core4.ClickUtils
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.AppResources as ResUtils
import app.core4.ToastHelper as ToastUtils

@BindEventBus

class LiveRoomChatFragment : EnterRoomFragment() {

    /**
     * Root of the chat layout; bindViews copies its constraints into constraintSet, and
     * onGameStatusEvent hides or shows it as a whole.
     */
    private var constraintRoot: ConstraintLayout? = null

    companion object Factory {
        const val initialIndex = 0

        @JvmStatic
        fun newInstance(roomParams: BaseRoomParams): LiveRoomChatFragment {
            return LiveRoomChatFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(StringDecoder.StringDecoder.decode("raomadot_"), roomParams)
                }
            }
        }

        @JvmStatic
        fun isAnchorFollowed(info: LiveRoomInfo?): Boolean {
            val anchorUid = info?.anchor()?.anchorUid
            val isSelf = UserSession.isCurrentUser(anchorUid)
            val isLive = info != null && info.isLiveStreaming()
            return isSelf && isLive
        }

        @JvmStatic
        fun applyRequestCount(request: RoomRequest?, fragment: LiveRoomChatFragment) {
            AppLog.d(
                StringDecoder.StringDecoder.decode("dit-elVomlwqnrooeoreCRr"),
                StringDecoder.StringDecoder.decode("ooueRarnrton=sgmeuhConotC URebnmahomC") + request?.let { it.count() ?: 0 }
            )
            if (request != null) {
                fragment.roomViewModel.audienceCounter.update(request.count ?: 0)
            }
        }
    }

    /**
     * The chat RecyclerView; it is null until bindViews finds it, so every use goes through a safe
     * call.
     */
    @JvmField var messageList: RecyclerView? = null
    /**
     * True while the list is dragged or settling, meaning any state but idle; only scrollListener
     * sets it, and the flow collector and super-win handlers read it to hold back auto-scroll
     * while the user reads.
     */
    private var isScrolling = false
    /**
     * Inflated from panelStub the first time showSlidePanel runs and reused after that.
     */
    var slidePanel: View? = null
    /**
     * Coroutine running showSlidePanel; bindViews cancels any earlier one before starting a new
     * one.
     */
    var job: Job? = null
    var marqueeView: VerticalMarqueeView? = null
    /**
     * Looked up in the host activity rather than in this fragment's view, so the panel it inflates
     * lives in the activity layout.
     */
    private var panelStub: ViewStub? = null
    /**
     * Created only when the params say the room is not a game room; game card taps do nothing
     * while it is null.
     */
    private var bannerController: BannerController? = null

    /**
     * Created on first use, so roomViewModel must be ready by then. It takes the chatSettings
     * value at that moment, and the room id falls back to -1 when there are no params.
     */
    val adapter: ChatMessageAdapter by lazy {
        ChatMessageAdapter(
            roomViewModel.chatSettings.value,
            roomParams?.roomId() ?: -1,
            MessageUserDelegate(roomViewModel),
            MessageGiftDelegate(roomViewModel),
            MessageSeatDelegate(roomViewModel),
            MessageHostDelegate(this)
        )
    }
    /**
     * Copy of the root's constraints, taken in bindViews; setListTopMargin edits this copy and
     * reapplies it, so the clone must come before any margin change.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Tag for every log call in this fragment, also returned from getLogTag.
     */
    @JvmField val logTag = StringDecoder.StringDecoder.decode("PanhtFlmrCctgbuaie")
    /**
     * Value returned from getRoomType.
     */
    private val roomType = StringDecoder.StringDecoder.decode("po_crmlboiu")

    override fun getLayoutId(): Int = R.layout.s8r

    override fun onLayoutReady() {
        // A null roomParams does not compare equal to false, so no banner controller is created in
        // that case either.
        if (roomParams?.isGameRoom() == false) {
            bannerController = BannerController(rootView, this)  // 只在非游戏房初始化
        }
    }

    override fun initPresenter() {
        // 启动消息收集协程
        lifecycleScope.launch {
            // onEach appends every message before sample runs, so sampling never drops a message.
            // sample only limits how often the list scrolls: once per 200 ms in lite mode, once
            // per 50 ms otherwise.
            eventFlow
                .onEach { msg ->
                    adapter.append(isScrolling, msg)
                }
                .sample(if (DeviceUtils.isLiteMode()) 200L else 50L)
                .collect {
                    // For example, a burst of 30 messages inside 50 ms gives 30 appends but a
                    // single scroll; while the user is scrolling, messages are still appended but
                    // no scroll happens.
                    if (!isScrolling) {
                        messageList?.smoothScrollToPosition(adapter.itemCount)
                    }
                }
        }
    }

    /**
     * Order matters here: views are found first, then the game-room sizing, list and adapter
     * wiring, then the constraint clone, and the optional top margin last, because
     * setListTopMargin edits that clone.
     */
    override fun bindViews() {
        panelStub = hostActivity.findViewById(R.id.m1c)
        constraintRoot = rootView.findViewById(R.id.oyh)
        messageList = rootView.findViewById(R.id.ozj)
        marqueeView = rootView.findViewById(R.id.h9k)

        // True only when params exist and mark a game room; the new-player icon is shown only for
        // such rooms.
        val isGameRoom = roomParams?.isGameRoom() == true
        marqueeView?.setGameRoom(isGameRoom)
        marqueeView?.setShowNewGamePlayerIcon(isGameRoom && roomViewModel.isNewGamePlayer())


        if (isGameRoom) {
            // Half the screen width minus 16 dp, truncated to an int; on a 1080 px screen where 16
            // dp is 48 px that is 540 - 48 = 492 px, used for both list and marquee.
            val halfScreenWidth = (ScreenInfo.width / 2 - Dp.toPx(16)).toInt()

            // 设置消息列表宽度
            messageList?.apply {
                setFadingEdgeLength(0)
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = Dp.toPx(8).toInt()
                lp.width = halfScreenWidth
                // Height 0 with default match-constraint mode 0 lets the constraints decide the
                // list's height.
                lp.height = 0
                lp.matchConstraintDefaultHeight = 0
                layoutParams = lp
            }

            // 设置跑马灯宽度
            marqueeView?.run {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.width = halfScreenWidth
                layoutParams = lp
            }
        }


        messageList?.run {
            layoutManager = LinearLayoutManager(this@LiveRoomChatFragment.context)
            adapter = this@LiveRoomChatFragment.adapter
            // Keeps up to 10 off-screen item views ready for reuse; overscroll glow is off, and
            // clicks go through ClickThrottle, which also hides the keyboard.
            setItemViewCacheSize(10)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            setOnClickListener(ClickThrottle(this, this@LiveRoomChatFragment))
        }

        // Set up adapter interaction listeners
        adapter.itemAction = FragmentAction(this, 5)
        // Both link callbacks hide the keyboard and then call handleLink, which drops the link
        // when the fragment is not attached or the activity is finishing.
        adapter.onLinkClick = { url ->
            DeviceUtils.hideKeyboard(hostActivity)
            handleLink(url)
        }
        adapter.onBannerLinkClick = { url ->
            DeviceUtils.hideKeyboard(hostActivity)
            handleLink(url)
        }
        // Works only when a banner controller exists, which means only in non-game rooms; the
        // group id falls back to a fixed default when there is no room info.
        adapter.onGameCardClick = { gameId, isNewbie ->
            bannerController?.let { controller ->
                val groupId = roomViewModel.roomInfoData.value?.groupId() ?: StringDecoder.StringDecoder.decode("")
                val tag = StringDecoder.StringDecoder.decode("RCtocleomlionkaGloreCmr")
                AppLog.d(
                    tag,
                    StringDecoder.StringDecoder.decode("gaeeioIGemfLtnv ") + gameId + StringDecoder.StringDecoder.decode(" ndai=Lsgoi") + controller.requesting
                )
                // Three guards apply: a game id, a lifecycle owner on the controller, and no
                // request already in flight, so a double tap does not start two requests.
                if (gameId != null && controller.lifecycleOwner != null && !controller.requesting) {
                    controller.requesting = true
                    val guideView = controller.activity.findViewById<View>(R.id.dsu)
                    val guideVisible = guideView != null && guideView.visibility == View.VISIBLE
                    AppLog.d(tag, StringDecoder.StringDecoder.decode("gaioLneeISi newmiotmsGefa=gGvh") + guideVisible)
                    // requesting was set at once and is reset to false when the guide view is
                    // showing, so a tap over a visible guide is dropped and leaves the controller
                    // ready for the next tap.
                    controller.requesting = !guideVisible
                    if (!guideVisible) {
                        val owner = controller.lifecycleOwner
                        if (owner != null) {
                            // The source tag sent with the request depends on whether the card is
                            // a newcomer card.
                            val source = StringDecoder.StringDecoder.decode(if (isNewbie) "bmdeu_adnilo" else "coni")
                            // The call is wrapped into a task started in the owner's
                            // lifecycleScope, tying it to that owner. Success gets the controller
                            // and the newcomer flag, failure gets the controller, and
                            // LoadingBinder binds the task to the controller's activity.
                            val task = RequestFactory.wrap(
                                ApiFactory.create(GameApi::class.java, true, true)
                                    .startGameWithScene(gameId, groupId, source)
                            )
                            task.start(owner.lifecycleScope, CoroutineStart.DEFAULT)
                            task.onSuccess.add(controller.callbackOwner, GameRequestSuccess(controller, isNewbie))
                            task.onError.add(null, GameRequestFailure(controller))
                            LoadingBinder.bind(task, controller.activity)
                        }
                    }
                }
            }
        }
        // Gobang rooms open their own panel. Other rooms open the general panel with the party
        // flag, the seat (-1 when unknown) and the room extras.
        adapter.onUserPanelClick = {
            val isGobang = roomViewModel.isGobang

            if (isGobang) {
                GobangPanelDialog.show(activity, roomViewModel.liveId())
            } else {
                RoomPanelDialog.show(
                    activity,
                    roomViewModel.liveId(),
                    EnterSource.Other.code(),
                    roomViewModel.isPartyMode(),
                    roomViewModel.seatData.value ?: -1,
                    roomViewModel.roomExtra()
                )
            }
        }
        // Passes the mic state and the seat, with -1 when the seat is unknown, as the user panel
        // does.
        adapter.onMicPanelClick = {
            MicPanelDialog.show(
                hostActivity,
                roomViewModel.liveId(),
                roomViewModel.groupId(),
                roomViewModel.isOnMic(),
                StringDecoder.StringDecoder.decode("seegs_nmarcsee"),
                roomViewModel.seatData.value ?: -1
            )
        }
        // Does not send directly: it posts room event 4175, which onRoomEvent in this fragment
        // receives and sends through commandSender. Null avatar or nickname is replaced by a fixed
        // default.
        adapter.onGreetClick = { sendAvatar, sendNickname ->
            val avatar = sendAvatar ?: StringDecoder.StringDecoder.decode("")
            val nickname = sendNickname ?: StringDecoder.StringDecoder.decode("")
            val chatUser = UserSession.currentUser()?.let {
                // Sender info combines the signed-in user's fields with the room's current fans
                // and intimacy info; it is null when no user is signed in.
                NimChatUserInfo(
                    it.uid,
                    it.nickName,
                    it.utype,
                    it.specieLevel,
                    it.cashLevel,
                    roomViewModel.roomInfoData.value?.fansInfo,
                    it.personalDecorations,
                    roomViewModel.roomInfoData.value?.intimacyRelationInfo
                )
            }

            EventBusHelper.post(
                RoomEvent(
                    4175,
                    GreetCommand().apply {
                        setGreeting(
                            avatar,
                            nickname,
                            ResUtils.getString(R.string.qr3),
                            chatUser
                        )
                    }
                )
            )
        }
        // Formats the tip text from uid and nickname, puts it on the shared roomCommand and sends
        // it; nothing is sent when commandSender or roomCommand is null.
        adapter.onSystemTipClick = { avatarUrl, nickname, uid ->
            val sysMsg = SystemTipCommand().apply {
                setTip(
                    avatarUrl,
                    nickname,
                    uid,
                    ResUtils.format(R.string.ji9, uid, nickname)
                )
            }

            if (commandSender != null) {
                roomCommand?.let {
                    it.systemTip = sysMsg
                    it.text = StringDecoder.StringDecoder.decode("")
                    commandSender?.sendSystemTip(it)
                }
            }
        }
        adapter.onProfileClick = {
            ServiceLocator.get(ProfileService::class.java).openProfile(requireActivity(), it)
        }
        marqueeView?.setOnContentClickListener { url ->
            DeviceUtils.hideKeyboard(hostActivity)
            handleLink(url)
        }
        constraintSet.clone(constraintRoot)
        AppLog.d(logTag, StringDecoder.StringDecoder.decode("siivpermRnItoatotT"))

        // The slide panel is offered only when the mic is enabled, the device is in lite mode and
        // feature switch 6 is off.
        if (isMicEnabled && DeviceUtils.isLiteMode()) {

            if (!FeatureSwitch.isEnabled(6)) {

                // 检查是否已经有活动的任务
                job?.cancel()
                job = null

                // 启动一个新的任务
                job = lifecycleScope.launch {
                    showSlidePanel()
                }

            }
        }

        // With a top offset requested, the list starts a quarter of the way down the screen: on a
        // 2400 px tall screen the top margin is 600 px.
        if (roomParams?.useTopOffset() == true) {
            AppLog.d(
                logTag,
                StringBuilder().append(
                    StringDecoder.StringDecoder.decode("siecth=eeHrgn")
                ).append(ScreenInfo.height).toString()
            )
            setListTopMargin((ScreenInfo.height * 0.25f).toInt())
        }
    }

    /**
     * Attached in loadData, so isScrolling stays false until then. Returning to idle calls append
     * with no message and the not-scrolling flag, so the adapter learns that scrolling has
     * stopped.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            if (!isScrolling) {
                adapter.append(false, null)
            }
        }
    }

    /**
     * 滑出面板，5 秒后若未被拖动则收回
     */
    suspend fun showSlidePanel() {
        // Minus the screen width, so the panel starts fully off the left edge; the button and
        // swipe handlers get the same value so they hide it in the same place.
        val offset = -ScreenInfo.width.toFloat()
        if (slidePanel == null) {
            // A ViewStub can be inflated only once, so the result is kept in slidePanel and this
            // branch runs only on the first call.
            val view = panelStub?.inflate()
            slidePanel = view
            if (view != null) {
                val button = view.findViewById<Button>(R.id.daq)
                if (button != null) {
                    ClickUtils.setOnClick(button, TranslationClickHandler(this, offset))
                }
            }
            slidePanel?.let {
                it.setOnTouchListener(SwipeDismissListener(this, it, offset))
            }
        }
        // Returns without animating when the stub was not found.
        val panel = slidePanel ?: return
        panel.translationX = offset
        panel.animate().translationX(0f).setDuration(300L).start()
        EventTracker.track(StringDecoder.StringDecoder.decode("e_anohwrectsn"))
        // This delay suspends, so cancelling job during these 5 seconds skips the retract check
        // below.
        delay(5000L)
        if (panel.translationX == 0f) {
            panel.animate().translationX(offset).setDuration(300L).start()
        }
    }

    override fun setupListeners() {
        val roomInfoHandler = RoomInfoHandler(this)
        // Every room info change goes through RoomInfoHandler, which may clear messages and
        // rejoin.
        roomViewModel.roomInfoData.observe(this) { roomInfoHandler(it) }
        // Missing or blank text is skipped.
        SystemMessageBus.instance.observe(lifecycleScope) { e, _ ->
            AppLog.d(logTag, StringDecoder.StringDecoder.decode("pagcsst SmuinCeMta=ghke") + e)
            e.text?.let { msg ->
                if (!msg.isBlank()) addMessage(TextTipMessage(msg))
            }
        }

        // A ranking is shown only when one of its entries names this room's id. New game players
        // get every code except the hourly room ranking; other players get all codes.
        RankingBus.instance.observe(lifecycleScope) { e, _ ->
            val matched = e.rankings().firstOrNull { item ->
                val params = roomParams
                params != null && item.value == params.roomId()
            }
            if (matched != null) {
                if (!roomViewModel.isNewGamePlayer() || e.code != RankingCodes.HOURLY_RANKING_CODE_ROOM.value) {
                    addMessage(RankingMessage(e))
                }
            }
        }

        // Collected in lifecycleScope, so collection stops when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            NoticeBus.flow.collect { e ->
                AppLog.d(
                    logTag,
                    StringBuilder().append(StringDecoder.StringDecoder.decode("aeeseerci piTfi:cpd etSr dvi")).append(e.first())
                        .append(StringDecoder.StringDecoder.decode("  scdne:o")).append(e.second).toString()
                )
                addMessage(
                    NoticeMessage(e.first(), e.second)
                )
            }
        }

    }

    override fun onInvisible() {
        super.onInvisible()

    }

    override fun onVisible() {
        super.onVisible()


    }

    override fun loadData() {
        // Until this runs, the list never reports scrolling and auto-scroll always applies.
        messageList?.addOnScrollListener(scrollListener)
    }

    /**
     * Runs on every room info change. If a previous room is known and its live id or anchor uid
     * differs, clearMessages leaves the old room and resets joined, so the join below targets the
     * new room.
     */
    private class RoomInfoHandler(private val host: LiveRoomChatFragment) : (LiveRoomInfo) -> Unit {
        override fun invoke(info: LiveRoomInfo) {
            host.cancelHeartbeat()
            AppLog.d(
                host.logTag,
                StringBuilder().append(StringDecoder.StringDecoder.decode("ihsttmRCraonEoe=")).append(host.joined)
                    .append(StringDecoder.StringDecoder.decode(" VlpaeeioldmoGrlyoMw Tbome="))
                    .append(host.roomViewModel.seatData.value)
                    .append(StringDecoder.StringDecoder.decode(",or=ooLfeIpnmoRiyT e ovmm"))
                    .append(host.roomInfo?.roomType())
                    .append(StringDecoder.StringDecoder.decode(",oa dI=hoRcmt")).append(info.liveId()).toString()
            )
            host.roomInfo?.let {
                if (it.liveId() != info.liveId()) {
                    host.clearMessages()
                } else if (host.roomInfo?.anchor()?.anchorUid != info.anchor()?.anchorUid) {
                    host.clearMessages()
                }
            }
            // Stored only after the comparison above, which needs the old value.
            host.roomInfo = info
            if (!host.joined) {
                host.requestJoin()
            }
            host.mainHandler.run {
                // The retry is removed before it is posted again, so repeated updates leave a
                // single pending retry 5 seconds out.
                removeCallbacks(host.retryJoinTask)
                postDelayed(host.retryJoinTask, 5000)
            }
        }
    }

    /**
     * Tracks the room, posts deferred task 4 after 500 ms, loads any messages carried by the room
     * info into the adapter from index 0, then sizes the list to match the marquee.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        RoomTracker.track(
            info.roomType(),
            info.modeType,
            info.anchor()?.anchorUid ?: StringDecoder.StringDecoder.decode("")
        )
        mainHandler.postDelayed(DeferredRoomTask(4, this, info), 500)

        info.pendingMessages()?.let { adapter.setMessages(0, it) }


        // The marquee is hidden only when the user is the anchor of a live-streaming room; see
        // isAnchorFollowed.
        val showMarquee = !isAnchorFollowed(info)
        marqueeView?.visibility = if (showMarquee) View.VISIBLE else View.GONE

        // 消息列表的预留空间随跑马灯显示状态变化
        messageList?.run {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.apply {
                // The list may grow 38 dp taller when the marquee is hidden: 206 dp with it, 244
                // dp without.
                matchConstraintMaxHeight = if (showMarquee) {
                    Dp.toPxInt(206)
                } else {
                    Dp.toPxInt(244)
                }
            }
            layoutParams = lp

        }


    }

    override fun getRoomType(): String {
        return roomType
    }

    override fun getLogTag(): String {
        return logTag
    }

    /**
     * Each dispatch gets a new callback bound to this fragment.
     */
    private fun callback() = RoomRequestCallback(this)

    private fun handleLink(url: String?) {
        // Links are opened only while the fragment is attached and not being removed, the activity
        // is not finishing, and the url is not null.
        if (isAdded && !isDetached && !isRemoving) {
            if (!ActivityState.isFinishing(hostActivity) && url != null) {
                ServiceLocator.get(LinkRouter::class.java).openLink(requireActivity(), url)
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun applyFollowUpdate(liveId: String?, isFollow: Boolean, user: UserInfo?) {
        if (!isFollow || commandSender == null || roomCommand == null) return

        var anchorUid: String? = StringDecoder.StringDecoder.decode("")
        var nickname: String? = StringDecoder.StringDecoder.decode("")
        var avatarUrl: String? = StringDecoder.StringDecoder.decode("")

        if (user != null) {
            anchorUid = user.uid
            nickname = user.nickName
            avatarUrl = user.avatarUrl
        } else {
            // Without a user, the anchor in roomParams is used, but only when its uid equals the
            // given liveId; otherwise anchorUid keeps its initial value.
            val isCurrentRoom = roomParams?.anchorInfo?.uid == liveId
            if (isCurrentRoom) {
                anchorUid = roomParams?.anchorInfo?.uid
                nickname = roomParams?.anchorInfo?.nickname
                avatarUrl = roomParams?.anchorInfo?.avatarUrl
            }
        }

        // TextUtils.isEmpty treats null and empty alike, so a target without a uid ends here with
        // an error log and no message.
        if (TextUtils.isEmpty(anchorUid)) {
            AppLog.e(
                logTag,
                StringBuilder().append(StringDecoder.StringDecoder.decode("illt ogevd eev l roionefnw"))
                    .append(liveId)
                    .toString()
            )
            return
        }

        // Sender fields come from the signed-in user and are null when nobody is signed in; target
        // fields are the ones resolved above.
        val followMessage = FollowCommand().apply {
            val senderProp: UserProperties? = UserSession.currentUser()
            setFollow(
                senderProp?.uid,
                senderProp?.nickName,
                senderProp?.avatarUrl,
                anchorUid,
                nickname,
                avatarUrl
            )
        }

        roomCommand?.let {
            it.follow = followMessage
            // shareInfo is cleared so a share set by an earlier send on the shared command is not
            // sent again with the follow.
            it.shareInfo = null
            it.text = StringDecoder.StringDecoder.decode("")
        }
        val params = roomParams
        // The second argument is true only for non-game rooms with params.
        commandSender?.sendFollow(roomCommand, params != null && !params.isGameRoom())
    }


    /**
     * Unlike the eventFlow path, this scrolls even while the user is scrolling.
     */
    fun addMessage(m: ChatMessage) {
        adapter.add(m)
        messageList?.smoothScrollToPosition(adapter.itemCount)
    }

    fun setListTopMargin(px: Int) {
        AppLog.d(
            logTag,
            StringBuilder().append(StringDecoder.StringDecoder.decode("sCHePLtet athaihgstheytig=tirh")).append(px)
                .toString()
        )
        // Edits only the list's top margin in the cloned constraints, then reapplies the whole set
        // to the root.
        constraintSet.getConstraint(R.id.ozj).layout.topMargin = px
        constraintSet.applyTo(constraintRoot)
    }

    /**
     * Empties the adapter, stops the heartbeat, leaves the room when sender and command both
     * exist, and drops the pending rejoin; joined ends false in every case.
     */
    fun clearMessages() {
        adapter.messages.clear()
        adapter.notifyDataSetChanged()
        cancelHeartbeat()
        StringDecoder.StringDecoder.decode("deRaaht mCxc-ttooiqh").let { AppLog.log(logTag, it) }

        val sender = commandSender
        if (sender != null) {
            roomCommand?.let {
                sender.leave(it)
                joined = false
            }
        }

        mainHandler.removeCallbacks(retryJoinTask)
        joined = false
    }

    override fun handleRoomResponse(resp: Response<RoomRequest>) {

        StringBuilder().append(StringDecoder.StringDecoder.decode("o,  Eptv: nnytee ")).append(resp.code).append(' ').append(
            resp.data?.roomId
        ).toString()
            .let { AppLog.log(logTag, it) }
        // onRefreshWantGiftEvent sends its locally built response through this same dispatcher.
        RoomRequestDispatcher.dispatch(resp, roomParams, roomViewModel, callback())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(UnsupportedEncodingException::class)
    fun followUpdate(g: FollowEvent) {
        // Both follow events pass their three fields to applyFollowUpdate in the same way.
        applyFollowUpdate(g.liveId, g.isFollow, g.user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(UnsupportedEncodingException::class)
    fun liveFollowUpdate(event: LiveFollowEvent) {
        applyFollowUpdate(event.liveId, event.isFollow, event.user)
    }


    override fun onDestroy() {
        super.onDestroy()
        AppLog.d(logTag, StringDecoder.StringDecoder.decode("oynertDos"))

        // actType ends true only when the activity is in a room of type 2 and the floating room's
        // group id equals this room's; the room is then kept unless an exit was requested.
        var actType = false
        if (RoomChecker.isInRoom(hostActivity, roomInfo?.roomType() ?: -1)) {
            if (roomInfo?.roomType() == 2) {
                val floatRoom = FloatRoomManager.current?.roomInfo
                actType = floatRoom?.groupId() == roomInfo?.groupId()
            }
        }

        if (!roomInfo?.liveId().isNullOrEmpty()) {
            if (!actType || roomViewModel.exitRequested) {
                // A new command object built from the live id is used for leaving, not the shared
                // roomCommand.
                commandSender?.leave(RoomCommand(roomInfo?.liveId()))
                joined = false
                StringDecoder.StringDecoder.decode("oyaeimeoxDhosoRnrCttt ").let { AppLog.d(logTag, it) }
            }
        }

        // The listener and retry task are removed whether or not the room was left.
        commandSender?.removeListener(this)
        mainHandler.removeCallbacks(retryJoinTask)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomEvent) {

        val data = event.data

        // Codes not listed are ignored; most sending branches set a payload on the shared
        // roomCommand and then call the matching commandSender method.
        when (event.code) {
            // Reports a special action for the current live id, skipped when the activity is
            // finishing or the id is empty.
            4099 -> {
                if (!ActivityState.isFinishing(activity)) {
                    val liveId = roomViewModel.liveId()

                    if (liveId.isNotEmpty()) {
                        RequestRunner.launch(
                            ServiceHub.getService().reportSpecialAction(
                                liveId,
                                StringDecoder.StringDecoder.decode("to_call")
                            ).let { RequestFactory.wrap(it) },
                            lifecycleScope
                        )
                    }
                }
            }

            // Sends chat text; an empty live id returns from the whole handler. The text is
            // trimmed and filtered with feature switch 57 passed in, and a filter failure shows a
            // toast instead of sending.
            4101 -> {
                val lid = roomInfo?.liveId()
                if (lid.isNullOrEmpty()) return
                if (roomInfo?.liveId() != null) {
                    // Main.immediate starts the block at once when the event already arrived on
                    // the main thread.
                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                        // 发送文本消息
                        val msg = data.toString().trim()

                        val result = ChatTextApi.filterText(msg, FeatureSwitch.isEnabled(57))

                        if (result.exceptionOrNull() != null) {
                            ToastUtils.show(ResUtils.getString(R.string.j1k))
                            return@launch
                        }

                        val processedMsg = result.getOrNull() as String
                        roomCommand?.let { raCmdSend ->
                            raCmdSend.apply {
                                text = processedMsg
                                // 清空其他可能存在的冗余数据，确保消息纯净
                                shareInfo = null
                                follow = null
                                gameLevel = null
                                greet = null
                            }
                            raCmdSend.stamp()
                            commandSender?.sendText(raCmdSend)
                            // In party mode, when input is enabled, InputStateTask is launched in
                            // the input state's own scope after the send.
                            if (roomViewModel.isPartyMode()) {
                                val state = roomViewModel.inputState
                                if (state.enabled.value) {
                                    @Suppress("UNCHECKED_CAST")
                                    state.scope.launch(
                                        block = InputStateTask(state, null) as suspend CoroutineScope.() -> Unit
                                    )
                                }
                            }
                        }
                    }
                }
            }

            4104 -> {
                val shareCommand = data as ShareCommand
                AppLog.d(
                    logTag,
                    StringDecoder.StringDecoder.decode("ENRTuWtS_ kLEHIciTOptVTenEGiN_fDuSMsOts_GrACFy=rL_o") + shareCommand.toString()
                )
                // Shares whose scene is private_room are never sent, and nothing is sent without
                // sender and command.
                if (commandSender != null && roomCommand != null && shareCommand.sceneValue != "private_room") {
                    roomCommand?.let {
                        it.shareInfo = shareCommand
                        it.text = StringDecoder.StringDecoder.decode("")
                        it.stamp()
                    }
                    commandSender?.sendShareInfo(roomCommand)
                }
            }

            4157 -> {
                val tags = adapter.messages
                // Saves the adapter's message list into the cached session's room info; nothing
                // happens when there is no session.
                RoomCache.session?.roomInfo?.saveMessages(tags)
            }

            4121 -> {
                // Clearing also leaves the room and resets joined.
                clearMessages()
                StringDecoder.StringDecoder.decode("EOCh NNEsEFceONtRGsI _aTt_rAOVtMHil_e ").let {
                    AppLog.d(logTag, it)
                }
            }

            4125 -> {
                // 自动滚动到底部的条件判断
                if (data is Boolean && !data && adapter.itemCount > 5) {
                    if (roomParams?.isAutoScroll() == true) {
                        lifecycleScope.launch {
                            delay(50)
                            messageList?.smoothScrollToPosition(adapter.itemCount)
                        }
                    }
                }
            }

            4128 -> {
                if (commandSender != null) {
                    roomCommand?.let {
                        // Game level data is cast without checks and sent with the text reset.
                        it.gameLevel = data as GameLevelCommand?
                        it.text = StringDecoder.StringDecoder.decode("")
                        commandSender?.sendGameLevel(it)
                    }
                }
            }

            4168 -> {
                (data as? String)?.let {
                    // Non-string data is ignored; the notice is written on the current room info
                    // object itself.
                    roomViewModel.roomInfoData.value?.notice = it
                }
            }

            4175 -> {
                if (commandSender != null) {
                    // Receives the greeting posted by onGreetClick and sends it.
                    roomCommand?.let { raCmdMsg ->
                        raCmdMsg.greet = data as GreetCommand?
                        raCmdMsg.text = StringDecoder.StringDecoder.decode("")
                        commandSender?.sendGreet(raCmdMsg)
                    }
                }
            }

            4198 -> {
                (data as? IntimacyUpdate)?.let {
                    val intimacyData = IntimacyCommand().apply {
                        setIntimacy(UserSession.currentUid(), it.targetUid(), it.score().toString(), it.level())
                    }
                    if (commandSender != null) {
                        roomCommand?.let { raCmdMsg ->
                            raCmdMsg.intimacy = intimacyData
                            raCmdMsg.text = StringDecoder.StringDecoder.decode("")
                            commandSender?.sendIntimacy(raCmdMsg)
                        }
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(e: WantGiftEvent) {
        // Compares against the anchor uid from params, despite the variable's name.
        val roomId = roomParams?.anchorUid
        if (e.anchorUid == roomId && e.refresh) {
            if (!UserSession.isLoggedIn()) {
                return
            }
            // Builds a response locally, code 4 with a RoomRequest created with 7 and flagged as a
            // wished gift, and runs it through the same dispatcher as server responses; a missing
            // gift id stays null.
            val o = Response<RoomRequest>().apply {
                code = 4
                data = RoomRequest(7).apply {
                    this.roomId = roomCommand?.roomId
                    userId = roomCommand?.userId
                    giftId = e.giftId?.toString()
                    wantGift = true
                }
            }
            RoomRequestDispatcher.dispatch(o, roomParams, roomViewModel, callback())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinRoundSignal(e: SuperWinRoundSignal) {
        StringDecoder.StringDecoder.decode("oiiuu:RloSSWpannrdnegn")
            .let {
                AppLog.d(logTag, "$it$e")
            }

        val liveId = e.liveId()
        // Only round state 2 for this live id adds a round message; scrolling follows isScrolling
        // as on the eventFlow path.
        if (liveId == roomViewModel.liveId() && e.state() == 2) {
            val roundCmd = SuperWinRoundMessage()

            adapter.append(isScrolling, roundCmd)

            if (!isScrolling) {
                messageList?.smoothScrollToPosition(adapter.itemCount)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinWinningCmd(e: SuperWinWinningCmd) {
        StringDecoder.StringDecoder.decode("SWmiCn:nrugndenipiW")
            .let {
                AppLog.d(logTag, "$it$e")
            }

        val liveId = e.liveId
        // Wins for other rooms are ignored; the message carries the amount and the multiple.
        if (liveId != roomViewModel.liveId()) {
            return
        }

        val winCmd = SuperWinResultMessage().apply {
            amount = e.amount()
            multiple = e.multiple()
        }

        adapter.append(isScrolling, winCmd)

        if (!isScrolling) {
            messageList?.smoothScrollToPosition(adapter.itemCount)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(e: PrivateCallingEvent) {
        val callingNow = e.calling
        StringDecoder.StringDecoder.decode("oeErl atlPgtinenanivvC").let {
            AppLog.d(logTag, "$it$callingNow")
        }
        // joined is reset in both cases. When a call ends, the room is tracked again from
        // roomParams (id -1 and mode none when absent); when a call starts, the heartbeat and
        // rejoin retry stop.
        joined = false
        if (!callingNow) {
            val roomId = roomParams?.roomId() ?: -1
            val lid = roomParams?.anchorUid ?: StringDecoder.StringDecoder.decode("")
            val modeType = roomParams?.roomMode ?: RoomModeType.MODE_NONE.value

            RoomTracker.track(roomId, modeType, lid)
        } else {
            cancelHeartbeat()
            mainHandler.removeCallbacks(retryJoinTask)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        // Resets joined and polling and restarts the heartbeat.
        if (event.code == 77829) {
            AppLog.e(logTag, StringDecoder.StringDecoder.decode("t_sotg_e aaihnme, afdomloai.uiongcrcdll kahi "))
            joined = false
            pollingActive = false
            startHeartbeat()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: PartyVideoEvent) {
        // Adds the tip only when the event names this room's live id; it scrolls regardless of
        // isScrolling.
        if (event.code == 94211) {
            if (event.data == roomViewModel.liveId()) {
                adapter.add(
                    TextTipMessage(ResUtils.getString(R.string.jbi))
                )
                messageList?.smoothScrollToPosition(adapter.itemCount)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(e: GameStatusEvent) {
        // Only rooms with a game layer react. INVISIBLE keeps the chat's space in the layout while
        // a game is being played.
        if (roomViewModel.hasGameLayer()) {
            if (e.playing) {
                constraintRoot?.visibility = View.INVISIBLE
            } else {
                ViewVisibility.show(constraintRoot)
            }
        }
    }


    /**
     * 点击节流器
     */
    private class ClickThrottle(
        private val view: RecyclerView,
        private val host: LiveRoomChatFragment
    ) : View.OnClickListener {

        override fun onClick(p0: View) {
            // 暂时禁用点击
            view.isClickable = false

            // For example, a tap at 0 ms is handled, one at 300 ms is dropped, and one at 700 ms
            // is handled again.
            DeviceUtils.hideKeyboard(host.hostActivity)

            // 600ms 后重新启用点击
            view.postDelayed(ReenableClick(view), 600)
        }
    }

    /**
     * 重新启用点击的Runnable
     */
    private class ReenableClick(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    /**
     * Created with the instance, so it exists before initPresenter collects it. With replay 0,
     * values emitted while no collector runs are lost; when a slow collector fills the 10 slots,
     * emit waits and tryEmit fails.
     */
    val eventFlow = MutableSharedFlow<ChatMessage>(
        replay = 0,
        extraBufferCapacity = 10
    )

}
