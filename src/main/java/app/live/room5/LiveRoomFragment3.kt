/*
 * Builds a live-room screen that picks its layout by room kind (video, game or other) and, once
 * the layout is ready, attaches a set of panel holders to the root view, keeping references to the
 * ones it later toggles. Panel visibility is driven from three sources: the role-label LiveData
 * observed in initPresenter, EventBus handlers running on the main thread, and room-info updates
 * that launch a status coroutine. setPanelsEnabled switches all held panels together.
 * refreshPanels first turns them all off, then turns back on only the first panel that qualifies
 * in a fixed priority order.
 */
package app.live.room5

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.user.UserChecks
import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.event2.Subscribe
import app.intimacy.IntimacyBadgeView
import app.core.CoroutineLauncher
import app.dispatch.DispatcherHolder
import androidx.lifecycle.coroutineScope
import StringDecoder.StringDecoder as StringCodec
import app.live.ctrl.ValueBox as LiveRoomEvent
import app.live.gift2.GameBannerHolder
import app.live.gift2.GameBannerHolder2
import app.live.gift2.LiveBannerFragment
import app.live.gift2.LiveLikeHolder
import app.live.gift2.MelraRaHolder
import app.live.gift2.RechargeRewardHolder
import app.live.gift2.RoomProgressHolder
import app.live.gift2.TopicPanelView
import app.live.gift2.TopicPanelView as AnchorTaskPanel
import app.live.room2.GameBoxFragment
import app.live.room2.SuperWinPanel
import app.live.room3.GiftProgressView
import app.liveroom.model.NotificationCmdSuccess
import app.model7.TaggedValueB as MelraRaEvent
import app.room.share.LiveRoomFragment
import app.text.TextAppender
import app.ui12.FeatureFlags
import app.upload.model.GameStatusEvent
import app.user3.UserManager
import androidx.core.view.isVisible
import app.util.setVisibleOrGone as setVisible
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlin.jvm.internal.FunctionAdapter
import org.greenrobot.eventbus.ThreadMode

/**
 * The class-level annotation comes from app.event2, while the handler methods below use the
 * EventBus Subscribe, imported as OnEvent.
 */
@Subscribe
class LiveRoomFragment3 : LiveRoomFragment() {

    /**
     * Created in onLayoutReady for every room kind.
     */
    var topPanel: LiveBannerFragment? = null
    /**
     * Created only when the current user is not an interviewee, is not the anchor, and the room is
     * not a game room.
     */
    var chatPanel: RechargeRewardHolder? = null
    var rootView3: View? = null
    /**
     * Assigned only outside game rooms. setPanelsEnabled skips it while it is not yet assigned.
     */
    lateinit var bottomPanel: GameBannerHolder
    /**
     * sideController and gamePanel are created only outside game rooms.
     */
    var sideController: GameBoxFragment? = null
    /**
     * giftPanel and micPanel exist only in video rooms; taskPanel and overlay additionally require
     * the current user to be an interviewee.
     */
    var giftPanel: SuperWinPanel? = null
    var taskPanel: AnchorTaskPanel? = null
    var gamePanel: GameBannerHolder2? = null
    internal var micPanel: RoomProgressHolder? = null
    var overlay: GiftProgressView? = null
    companion object {
        /**
         * The params are the only state handed to a new instance, stored in its argument bundle
         * under a decoded key.
         */
        fun newInstance(params: BaseRoomParams): LiveRoomFragment3 {
            val fragment = LiveRoomFragment3()
            val args = Bundle()
            args.putParcelable(StringCodec.decode("raomadot_"), params)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The video check runs first, so a room reporting both video and game gets the video layout;
     * null params fall through to the default layout.
     */
    override fun getLayoutId(): Int {
        return if (roomParams?.isVideoRoom() == true) {
            R.layout.s40
        } else if (roomParams?.isGameRoom() == true) {
            R.layout.s88
        } else
        R.layout.s4n
    }

    override fun bindViews() {
        // Looked up once here and only ever shown or hidden by setPanelVisible.
        rootView3 = rootView.findViewById(R.id.o02)
    }

    override fun onLayoutReady() {
        LogModule.log(StringCodec.decode("RtmiaRghtFBmognnetor"), StringCodec.decode("irilntsrnoloCet"))

        // 根据房间类型初始化不同的 ViewHolder 或逻辑

        if (roomParams?.isGameRoom() == true){
            // These holders in game rooms are constructed but not stored, so nothing in this class
            // toggles them afterwards.
            IntimacyBadgeView(rootView,this)
            if (AppUtils.isCurrentUserInterviewee()){
                TopicPanelView(rootView,this)
            }
        }else{
            bottomPanel = GameBannerHolder(rootView, this).also { it.pendingLoad = true }
            sideController = GameBoxFragment(rootView, this)
            gamePanel = GameBannerHolder2(rootView, this)
        }

        topPanel = LiveBannerFragment(rootView, this)


        // The chat panel stays null for interviewees, for the anchor viewing their own room, and
        // in game rooms, so every later use of it goes through a safe call.
        if (!AppUtils.isCurrentUserInterviewee() && !UserChecks.isSelf(UserManager, roomParams?.getAnchorUid()) && roomParams?.isGameRoom() != true){
            chatPanel = RechargeRewardHolder(rootView, this)
        }

        if (roomParams?.isVideoRoom() == true) {
            giftPanel = SuperWinPanel(rootView, this)
            if (AppUtils.isCurrentUserInterviewee()) {
                taskPanel = AnchorTaskPanel(rootView, this)
                overlay = GiftProgressView(rootView, this)
            }
            // MelraRaHolder and the like panel are not kept as fields.
            MelraRaHolder(rootView, this)
            micPanel = RoomProgressHolder(rootView, this)

            val likePanel = LiveLikeHolder(rootView, this)
            likePanel.label = StringCodec.decode("")
        }

    }

    /**
     * 设置观察者
     */
    override fun initPresenter() {
        // The adapter casts each emitted label value to Boolean before passing it to
        // StatusHandler.
        roomViewModel.roomRoleLabel.observe(this, ObserverAdapter(StatusHandler(this)))
    }


    fun setPanelVisible(visible: Boolean) {
        val tag = StringCodec.decode("RtmiaRghtFBmognnetor")
        val builder = StringBuilder()
        TextAppender.appendFlag("sR aitGdi=hniegenHhpOmwBtose", builder, visible, " G=asStPwoiremahy")
        LogModule.d(tag, builder.append(roomViewModel.roomRoleLabel.value).toString())
        // The flag is inverted: visible = true hides rootView3 and false shows it.
        rootView3?.setVisible(!visible)
    }

    /**
     * Applies one enabled state to every panel that exists; null panels are skipped by safe calls.
     */
    fun setPanelsEnabled( enabled: Boolean) {
        giftPanel?.setRootVisible(enabled)
        giftPanel?.forceShow = enabled
        sideController?.applyPlayState(enabled)
        gamePanel?.updateVisibility(enabled)
        gamePanel?.alwaysShow = enabled
        // Keeps the two banners from showing together: with enabled = true and the game panel root
        // visible, the bottom banner is hidden; in every other case it simply follows enabled.
        if (enabled && gamePanel?.rootLayout?.isVisible == true) {
            if (::bottomPanel.isInitialized) bottomPanel.setBannerVisible(false)
        } else {
            if (::bottomPanel.isInitialized) bottomPanel.setBannerVisible(enabled)
        }
        topPanel?.updateBannerVisibility(enabled)
        topPanel?.keepVisible = enabled
        // The topic icon appears only when enabling and the panel's own visibleFlag is true.
        taskPanel?.topicIcon?.setVisible(enabled && taskPanel?.visibleFlag == true)
        taskPanel?.topicShown = enabled

        micPanel?.updateContainer(enabled)
        // A hidden overlay is left untouched; otherwise its root shows only when enabling and a
        // gift is present.
        if (overlay?.isHidden == false) {
            overlay?.layoutRoot?.setVisible(enabled && overlay?.hasGift == true)
        }
    }

    /**
     * Shows at most one panel, in this order: interviewee gift overlay, an already visible pay
     * layout, interviewee topic panel, mic panel for non-repurchase users, then top, game, side
     * and gift panels.
     */
    fun refreshPanels() {
        // Everything is switched off first so that exactly one branch below decides what
        // reappears.
        setPanelsEnabled(false)
        if (AppUtils.isCurrentUserInterviewee()) {
            val gift = overlay
            // A pending gift claims the slot even while the overlay is hidden, which then leaves
            // nothing shown.
            if (gift?.hasGift == true) {
                if (gift.isHidden.not()) {
                    gift.layoutRoot?.setVisible(gift.hasGift)
                }
                return
            }
        }
        // A pay layout that is already visible counts as the chosen panel, so the method stops
        // here.
        if (chatPanel?.payLayout?.isVisible == true) {
            return
        }
        if (AppUtils.isCurrentUserInterviewee()) {
            val topicPanel = taskPanel
            if (topicPanel != null) {
                topicPanel.topicIcon?.setVisible(topicPanel.visibleFlag)
                topicPanel.topicShown = true
                return
            }
        }
        val user = UserManager.getCurrentUser()
        if (user?.isRepurchase == false) {
            val progressHolder = micPanel
            if (progressHolder != null) {
                progressHolder.updateContainer(true)
                return
            }
        }
        if (topPanel != null) {
            topPanel?.updateBannerVisibility(true)
            topPanel?.keepVisible = true
            return
        }
        if (gamePanel != null) {
            gamePanel?.updateVisibility(true)
            gamePanel?.alwaysShow = true
            // The bottom banner is shown only when the game panel root is not visible, the same
            // rule setPanelsEnabled applies.
            bottomPanel.setBannerVisible(!gamePanel!!.rootLayout.isVisible)
            return
        }
        if (sideController != null) {
            sideController?.applyPlayState(true)
            return
        }
        if (giftPanel != null) {
            giftPanel?.setRootVisible(true)
            giftPanel?.forceShow = true
        }
    }

    override fun onDestroy() {
        super<LiveRoomFragment>.onDestroy()
        LogModule.d(StringCodec.decode("RtmiaRghtFBmognnetor"), StringCodec.decode("oynertDos"))
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // Posts null to modeLive on every update, before the room type is checked.
        roomViewModel.modeLive.postValue(null)

        // Only this room type with a non-null liveId starts the status coroutine, tied to the
        // fragment's lifecycle scope.
        if (roomInfo.isRoomType2) {
            roomInfo.liveId?.let { roomId ->
                CoroutineLauncher.launch(
                    lifecycle.coroutineScope, DispatcherHolder.instance.newContext(), null,
                    RoomStatusCoroutine(roomId, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2
                )
            }
        }


    }

    /**
     * 视频房中随角色标签变化切换面板显示
     */
    class StatusHandler(
        private val outerClass: LiveRoomFragment3
    ) : Function1<Boolean, Unit> {
        /**
         * Label changes are ignored outside video rooms.
         */
        override operator fun invoke(value: Boolean) {
            if (outerClass.roomParams?.isVideoRoom() == true){
                outerClass.setPanelVisible(value)
            }
        }
    }

    /**
     * equals and hashCode delegate to the wrapped function, so two adapters around the same
     * handler compare as equal.
     */
    class ObserverAdapter(private val function: Function1<Boolean, Unit>) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> =
            function

        override fun onChanged(value: Any?) {
            // A null or non-Boolean value throws ClassCastException here.
            function(value as Boolean)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate
        }

        override fun hashCode() = function.hashCode()
    }

    override fun onResume() {
        super.onResume()
        LogModule.d(StringCodec.decode("RtmiaRghtFBmognnetor"), StringCodec.decode("onemuRes"))
    }

    override fun onPause() {
        super.onPause()
        LogModule.d(StringCodec.decode("RtmiaRghtFBmognnetor"), StringCodec.decode("onPause"))
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: NotificationCmdSuccess) {
        // Only code 8206 is handled; any other code is ignored.
        when (event.code) {
            8206 -> {
                val showAll = event.value as Boolean // 明确类型转换
                if (roomViewModel.isPublicRoom()) {
                    chatPanel?.apply {
                        val reward = RechargeRewardHolder.lastRewardInfo
                        if (reward != null &&
                            reward.isAvailable() &&
                            reward.getCount() > 0) {

                            // The pay layout is touched only when the last reward is available
                            // with a positive count; with the feature flag on it is always hidden,
                            // otherwise showAll = true hides it.
                            when {
                                FeatureFlags.checkFeatureEnabled() -> payLayout?.setVisible(false) // 强制隐藏
                                else -> payLayout?.setVisible(!showAll)
                            }
                        }
                    }
                    // The top banner follows !showAll in public rooms whether or not a reward
                    // exists.
                    topPanel?.updateBannerVisibility(!showAll)
                }
            }


        }
    }

    /**
     * 游戏状态变化时，视频房中切换面板显示
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // Same effect as a role-label change: only video rooms react.
        val isVideoRoom = roomParams?.isVideoRoom() == true
        if (isVideoRoom) {
            setPanelVisible(event.visible)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.code) {
            // Both codes restart the status coroutine, using the room name from the view model
            // rather than a live id.
            4166, 4200 -> {
                val roomId = roomViewModel.getRoomName()
                CoroutineLauncher.launch(
                    lifecycle.coroutineScope, DispatcherHolder.instance.newContext(), null,
                    RoomStatusCoroutine(roomId, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2
                )
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onMelraRaEvent(event: MelraRaEvent) {
        if (event.code == 77828) {
            // A missing or non-Boolean value makes the event a no-op.
            val activated = event.value as? Boolean ?: return
            // false re-enables all panels; true narrows them to a single panel and registers a
            // callback so each recharge runs the same narrowing again.
            if (!activated) {
                setPanelsEnabled(true)
                return
            }
            refreshPanels()
            chatPanel?.onRechargeCallback = {
                refreshPanels()
            }
        }
    }

}
