/*
 * Assembles a live party room screen on a shared room fragment base. initPresenter looks up the
 * view fields, onLayoutReady adds the chat child fragment and a pre-draw listener, and initModules
 * then builds the other child fragments and panel holders in one pass. That pass can be triggered
 * from onLayoutReady, from the channel-join event or from the private-room show event, and the
 * initialized flag lets only the first trigger do the work. Room info updates rebuild the mic
 * presenters when needed, rearrange three constraint regions for video versus chat modes, and load
 * the room background and its animation. Main-thread EventBus subscribers apply background and
 * game-theme changes, punishment notices and panel visibility toggles against the shared
 * roomViewModel state.
 */
package app.live.room5

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics4.EventBuilder
import app.dispatch4.ActionRunnable as RoomModeReceiverCallback
import app.core4.AppResources
import app.core4.ErrorLogger
import app.core4.ToastHelper
import StringDecoder.StringDecoder as AppConfig
import app.core.AppUtils
import app.ext.addFragment
import app.ext.dp
import app.ext.dpFloat
import app.ui12.ActivityHelper.isActivityDestroyed
import app.ui12.ActivityHelper.isFinishing as isActivityFinishing
import app.ui12.ActivityHelper.isActivityGone
import app.util.setVisibleOrGone
import app.image5.ImageLoader
import di.Injectable
import app.ui11.MenuClickListener
import app.live.game.GameRoomPanel
import app.live.game.GameTipsHolder
import app.live.game.RoomAnchorFragment
import app.live.gift2.AnchorCardView
import app.live.gift2.GameWinShareController
import app.live.gift2.HourRankHolder
import app.live.gift2.LiveRoomDialogController
import app.live.gift2.LiveRoomEventHandler
import app.live.gift2.SectionComposables as LiveRoomPanelHolder
import app.live.gift2.LiveRoomPresenter
import app.live.gift2.LiveTabsFragment
import app.live.gift2.LiveUtilPanel
import app.live.gift2.NewUserTaskPanel
import app.live.gift2.PartyMicGiftPresenter
import app.live.gift2.PartyRoomHeaderHolder
import app.live.gift2.RankEnterPresenter
import app.live.gift2.RankPanel
import app.live.gift2.TaskMicPanel
import app.live.room2.IntimacyLevelHolder
import app.live.room2.RewardPanel
import app.live.invite.LiveMicListHolder
import app.live.invite.MicGameWonTipsController
import app.live.listeners.SessionTracker
import app.live.mic.MicUserEventAction
import app.live.mic.MicUserRouter
import app.live.mic.MicUserUpdateAction
import app.live.mic.MelraRaRoomHolder
import app.live.model2.RoomBackground
import zentaria.GiftPanel
import zentaria.LiveRoomPanel
import app.home.live.room.ui.LiveRoomActivity
import app.live.room3.LiveMenuPanel
import app.live.room3.LiveMusicPanel
import app.live.room3.PartyRoomPresenter
import app.live.room3.RoomOverlayHolder
import app.live.ui.DialogFactory
import app.liveroom.mic.LiveMicPresenter
import app.liveroom.model.NotificationCmdSuccess
import app.model.data.BoolValue
import app.model.data.TripleText
import app.model7.TaggedValueB
import app.room.share.LiveRoomFragment
import app.live.room5.LiveRoomBottomFragment as RoomInfoFragment
import app.dispatch2.AppUtils as RoomState
import app.contexttasks.ContextTask
import app.ui14.RtlDialog
import app.ui14.WindowInsetsUtils.setInsetsListener
import app.dialog.internal.ViewUtils.hide
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.MelraRaCountdownView
import com.prirerex.lite.vibe.app.widget.RoomVideoPartyMicRegionViewGroup
import log.api.Analytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder

@Injectable
class LiveRoomFragment2 : LiveRoomFragment() {

    /**
     * Assigned only by initModules, and only when the fragment is still attached at that step;
     * otherwise it stays null.
     */
    var bottomFragment: GiftOverlayFragment? = null
    /**
     * Assigned in initModules only while attached. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var infoFragment: RoomInfoFragment
    /**
     * Assigned in onLayoutReady and added into the R.id.oya container.
     */
    lateinit var micFragment: LiveRoomChatFragment
    lateinit var giftFragment: LiveRoomFragment3

    /**
     * One of a trio with videoModeHandler and micRegionController. If any of the three is null,
     * onRoomInfoUpdated rebuilds all three around a single new LiveMicPresenter, so the trio
     * always shares one presenter.
     */
    var micStateManager: LiveMicPresenter? = null
    @JvmField
    var videoModeHandler: LiveMicListHolder? = null
    lateinit var overlayController: RoomOverlayHolder
    /**
     * Gets a fresh micRegionGroup on each video-mode update and has it set to null in chat or none
     * modes.
     */
    var micRegionController: MelraRaRoomHolder? = null
    /**
     * Created and attached at the end of initModules, then dropped in onDestroy.
     */
    var sideController: LiveMusicPanel? = null
    /**
     * Holds the last value delivered by the 8206 event. The overlay and rank view are shown when
     * it is false.
     */
    var hidden = false
    var rankAnimHandler: RankEnterPresenter? = null
    /**
     * At most one punishment dialog is kept. Any previous one is dismissed before a replacement is
     * shown, and it is dismissed again in onDestroy.
     */
    var punishDialog: RtlDialog? = null

    /**
     * A null value, when R.id.o0k is absent, means no RoomOverlayHolder is built.
     */
    var bgContainer: FrameLayout? = null
    /**
     * Copied into the mic adapter only when the mic trio is rebuilt and the handler is in chat
     * room mode.
     */
    @JvmField
    var micEnabled = false
    var backgroundImage: ImageView? = null
    var toggleLayout: ConstraintLayout? = null
    var videoView: View? = null
    var topLayout: ConstraintLayout? = null
    var effectView: AnimEffectView? = null
    /**
     * Set to true before any module is built, so a trigger that arrives later returns early.
     */
    var initialized = false
    /**
     * A ViewStub detaches itself from its parent when inflated, so the parent check in initModules
     * lets it inflate only once.
     */
    var stubView: ViewStub? = null
    @JvmField
    var enabled = true

    /** Hides the video view and skips the anchor card when true; nothing in the tree sets it. */
    var isLiveRoomValid = false

    /**
     * Read once when the fragment is constructed, with a default of 2000 ms. A value of zero makes
     * onLayoutReady call initModules synchronously; any other value posts a delayed task instead.
     */
    val delayMillis = AppConfig.store(StringDecoder.decode("baes"), StringDecoder.decode("fu_oonmr"))
        .getLong(StringDecoder.decode("ladi_ad_et_ryntinuoleiiv"), 2000L)

    override fun bindViews() {
        // The margin is recomputed as 10.dp plus the inset on every callback instead of being
        // added to the current value. For example, if 10.dp is 30 px and the inset is 24 px, each
        // callback sets 54 px.
        topLayout?.also { layout ->
            // Push the top bar below the system inset
            setInsetsListener(layout) { inset ->
                topLayout?.let { view ->
                    view.layoutParams = (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = 10.dp + inset
                    }
                }
            }
        }

        // Private rooms start hidden while SessionTracker.callCount is at most 1. The 8201 event
        // in onRoomEvent later makes the root visible and triggers initModules.
        if (isPrivateRoomParams() && SessionTracker.callCount <= 1) rootView.setVisibleOrGone(false)

        toggleLayout?.apply { setOnClickListener(MenuClickListener(this@LiveRoomFragment2, 4)) }

        if (isLiveRoomValid) hide(videoView)

        // The background animation is center-cropped so it fills the view without distortion.
        effectView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    /** True when the fragment is no longer attached to a usable activity. */
    fun isUnavailable(): Boolean {
        // Returns false only when all four checks pass. Any single failure, such as being in
        // removal, counts as unavailable.
        if (isAdded && !isDetached && !isRemoving && !isActivityGone(hostActivity)) return false
        return true
    }

    /**
     * Builds every child fragment and panel holder once. It is reached from onLayoutReady when the
     * delay is zero, from onLiveJoinChannelSuccess and from the 8201 event, so whichever trigger
     * comes first while the fragment is attached does the work.
     */
    fun initModules(reason: String) {
        ErrorLogger.log(
            StringDecoder.decode("RytFogrmneoaarPmt"),
            StringDecoder.decode("dtalaiiInnhelsIy e=tDay") + initialized + StringDecoder.decode(" sueco=r") + reason
        )

        // Returns before setting initialized, so a later trigger can still build the modules once
        // the fragment is usable again.
        if (isUnavailable()) {
            ErrorLogger.log(
                StringDecoder.decode("RytFogrmneoaarPmt"),
                StringDecoder.decode("dtdi=iadsnI dleAye") + isAdded + StringDecoder.decode(" tvii=cAytm") + hostActivity
            )
            return
        }

        if (initialized) return

        initialized = true

        // These holders are constructed for their constructor effects, and their results are
        // discarded. Of the holders here, only RankPanel and LiveMusicPanel also get an explicit
        // attach() call.
        PartyRoomHeaderHolder(rootView, this)
        RankPanel(rootView, this).attach()
        RewardPanel(rootView, this)

        // Availability is checked again before each child fragment transaction. A fragment skipped
        // here leaves its field null or unassigned.
        if (!isUnavailable()) {
            bottomFragment = GiftOverlayFragment.newInstance(roomParams!!)
            addFragment(childFragmentManager, R.id.o0m, bottomFragment!!)
        }

        if (stubView?.parent != null) {
            stubView?.inflate()
            ErrorLogger.d(StringDecoder.decode("RytFogrmneoaarPmt"), StringDecoder.decode("sTrtaroueoofeollSwTheosonbm lioM st"))
        }

        if (!isUnavailable()) {
            // Unlike the other two child fragments, this one receives roomParams through an
            // arguments Bundle built here rather than through a newInstance factory.
            infoFragment = RoomInfoFragment().apply {
                arguments = Bundle().apply { putParcelable(StringDecoder.decode("raomadot_"), roomParams) }
            }
            addFragment(childFragmentManager, R.id.o0e, infoFragment)
        }

        if (!isUnavailable()) {
            giftFragment = LiveRoomFragment3.newInstance(roomParams!!)
            addFragment(childFragmentManager, R.id.oyf, giftFragment)
        }

        // overlayController is only assigned when R.id.o0k was found. The 8206 branch skips it
        // until it is assigned.
        bgContainer?.let { overlayController = RoomOverlayHolder(it, this) }
        if (!isLiveRoomValid) AnchorCardView(rootView, this)
        if (isPrivateRoomParams()) { RoomAnchorFragment(rootView, this); LiveUtilPanel(rootView, this) }
        // Interviewees never get GameTipsHolder. They get TaskMicPanel only when roomParams.from
        // is "popup_go".
        if (!RoomState.isCurrentUserInterviewee()) GameTipsHolder(rootView, this)
        if (RoomState.isCurrentUserInterviewee() && roomParams?.from == "popup_go") TaskMicPanel(rootView, this)
        if (roomViewModel.isSelfRoomHost()) LiveRoomDialogController(rootView, this, true)
        LiveRoomPanel(rootView, this)

        // The gift panel runs in VideoParty mode and renders into the ComposeView with id
        // R.id.dn1.
        GiftPanel(rootView, this, hostActivity, GiftPanel.Mode.VideoParty, rootView.findViewById<ComposeView>(R.id.dn1))
        LiveRoomEventHandler(rootView, this)

        LiveMenuPanel(rootView, this)
        GameRoomPanel(rootView, this)
        LiveTabsFragment(rootView, this)
        GameWinShareController(rootView, this)
        LiveRoomPanelHolder(rootView, this, true)
        // The tips view list is emptied immediately after the controller is constructed.
        MicGameWonTipsController(rootView, this, true).tipsViews.clear()
        IntimacyLevelHolder(rootView, this)
        LiveRoomPresenter(rootView, this)
        NewUserTaskPanel(rootView, this)
        HourRankHolder(rootView, this)

        sideController = LiveMusicPanel(rootView, this)
        sideController?.attach()
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        ErrorLogger.d(StringDecoder.decode("RytFogrmneoaarPmt"), StringDecoder.decode("ofdn=CoghImonRnaoe") + roomInfo)

        // On the first update all three are null, so the trio is built. Later updates skip this
        // block unless one of them has been cleared.
        if (videoModeHandler == null || micStateManager == null || micRegionController == null) {
            val micInfoManager = PartyMicGiftPresenter(rootView, this)
            val presenter = LiveMicPresenter(rootView, this, micInfoManager)
            micStateManager = presenter
            videoModeHandler = LiveMicListHolder(rootView, this, true, presenter)
            micRegionController = MelraRaRoomHolder(rootView, this, presenter)

            // In chat room mode the adapter is reassigned to the list and notified, so existing
            // rows rebind with the new micEnabled value.
            videoModeHandler?.run {
                val micEnabled = this@LiveRoomFragment2.micEnabled
                if (isChatRoomMode) {
                    gameActive = micEnabled
                    micAdapter?.micEnabled = micEnabled
                    micList?.adapter = micAdapter
                    micAdapter?.notifyDataSetChanged()
                }
            }
        }

        val modeType = roomInfo.modeType

        val layout = rootView.findViewById<View>(R.id.ogd)
        // The constraints are rewritten only when all three views, R.id.ogd, R.id.oya and
        // R.id.oyf, exist. Mode values other than video, none and chat leave the layout untouched.
        if (layout != null) {
            val view1 = rootView.findViewById<View>(R.id.oya)
            if (view1 != null) {
                val view2 = rootView.findViewById<View>(R.id.oyf)
                if (view2 != null) {
                    // In video mode, height 0 means match constraints, so ogd stretches between
                    // o0k and oya. The value -1 clears a constraint and 0 is PARENT_ID, so oya
                    // becomes a fixed 248dp block pinned 60dp above the parent bottom, and oyf
                    // spans from the top of oya to the top of m_9.
                    if (modeType == RoomModeType.MODE_VIDEO.value) {
                        val params0 = layout.layoutParams as ConstraintLayout.LayoutParams
                        params0.run {
                            height = 0
                            topToBottom = R.id.o0k
                            bottomToTop = R.id.oya
                            topMargin = 10.dp
                        }
                        layout.layoutParams = params0

                        val params1 = view1.layoutParams as ConstraintLayout.LayoutParams
                        params1.run {
                            height = 248.dp
                            topToBottom = -1
                            bottomToBottom = 0
                            topMargin = 0
                            bottomMargin = 60.dp
                        }
                        view1.layoutParams = params1

                        val params2 = view2.layoutParams as ConstraintLayout.LayoutParams
                        params2.run {
                            topToTop = R.id.oya
                            bottomToTop = R.id.m_9
                        }
                        view2.layoutParams = params2
                    } else if (modeType == RoomModeType.MODE_NONE.value || modeType == RoomModeType.MODE_CHAT.value) {
                        val params0 = layout.layoutParams as ConstraintLayout.LayoutParams
                        params0.run {
                            height = WRAP_CONTENT
                            topToBottom = R.id.o0k
                            bottomToTop = -1
                            topMargin = 5.dp
                        }
                        layout.layoutParams = params0

                        val params1 = view1.layoutParams as ConstraintLayout.LayoutParams
                        params1.run {
                            height = 0
                            topToBottom = R.id.ogd
                            bottomToBottom = 0
                            topMargin = 34.dp
                            bottomMargin = 60.dp
                        }
                        view1.layoutParams = params1

                        val params2 = view2.layoutParams as ConstraintLayout.LayoutParams
                        params2.run {
                            topToBottom = R.id.ogd
                            bottomToTop = R.id.m_9
                        }
                        view2.layoutParams = params2
                    }
                }
            }
        }

        // Set up the mic region for the current mode
        if (modeType == RoomModeType.MODE_NONE.value || modeType == RoomModeType.MODE_CHAT.value) {
            // List-based modes drop the grid region and let the list handler bind the room info.
            micRegionController?.micRegionGroup = null
            videoModeHandler?.bindRoomInfo(rootView, roomInfo)
        } else if (modeType == RoomModeType.MODE_VIDEO.value) {
            if (roomViewModel.isSelfRoomHost()) ToastHelper.showToast(AppResources.getString(R.string.jbt))
            // In video mode the list-based mic views are released, and the pair panel is told it
            // is detached before its reference is cleared.
            videoModeHandler?.apply {
                micList = null
                micAdapter = null
                pairPanel?.onDetached()
                pairPanel = null
            }
            val root = rootView
            micRegionController?.run {
                // A new region group is created on every video-mode update. Its bean, gem and
                // avatar clicks are routed through actions that wrap the controller.
                micRegionGroup = RoomVideoPartyMicRegionViewGroup(root.context).also {
                    it.id = R.id.hus
                    it.setOnBeanClickListener(MicUserEventAction(this))
                    it.setOnGemClickListener(MicUserUpdateAction(this))
                    it.setOnAvatarClickListener(MicUserRouter(this))
                }
                // The countdown view starts hidden below the grid.
                melraRaCountdown = MelraRaCountdownView(root.context, null, 0)
                hide(melraRaCountdown)

                val wrapper = LinearLayoutWrapper(root.context)
                wrapper.orientation = LinearLayout.VERTICAL
                // A weight of 1 with height 0 makes the grid take all the vertical space left
                // after the wrap-content countdown.
                wrapper.addView(micRegionGroup, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1.0f))
                wrapper.addView(melraRaCountdown, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

                root.findViewById<ConstraintLayout>(R.id.ogd).apply {
                    // ogd is emptied and given only the wrapper. The wrapper fills the parent with
                    // 12dp start and end margins.
                    removeAllViews()
                    ConstraintLayout.LayoutParams(0, 0).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = 12.dpFloat.toInt()
                        marginEnd = 12.dpFloat.toInt()
                    }.let { addView(wrapper, it) }
                }

                // A null mic list is passed as an empty list, so the grid clears instead of
                // failing.
                micRegionGroup?.updateMics(roomInfo.micUpdateAt, roomInfo.micList.orEmpty())
            }
        }

        if (roomInfo.isRoomType2) {
            // The room background is preferred, and the game theme URL is the fallback. For
            // example, if roomBackground is empty and themeBgUrl is set, the theme URL is loaded;
            // if both are empty, the bundled R.mipmap.sqy resource is loaded instead.
            val bg = roomInfo.roomBackground.takeIf { !it.isNullOrEmpty() }
                ?: roomInfo.gameInfo?.themeBgUrl?.takeIf { !it.isNullOrEmpty() }
            backgroundImage?.run {
                if (bg != null) ImageLoader.loadImageWithDefaults(appContext, this, bg, R.mipmap.sqy)
                else ImageLoader.loadResourceScaled(appContext, this, R.mipmap.sqy, 0, 52)
            }

            // The effect view is visible only when an animation URL is present.
            effectView?.setVisibleOrGone(!roomInfo.roomBackgroundAnim.isNullOrEmpty())

            roomInfo.roomBackgroundAnim?.takeIf { it.isNotEmpty() }?.let {
                // The animation key is the URL's hashCode as a string, so the same URL always maps
                // to the same key.
                effectView?.loadAnimation(1, it.hashCode().toString(), it, false)
            }

            val container = rootView.findViewById<ConstraintLayout>(R.id.ogd)
            // Posting to the container defers the callback until the current layout pass has run.
            container.post(RoomModeReceiverCallback(6, container, this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun anchorPunishV2(dataMap: TripleText) {
        // Only notices whose first field is "live" and that have a non-empty second or third text
        // are handled. Each one is dispatched as an analytics event before any dialog appears.
        if (dataMap.first == "live" && (!dataMap.second.isNullOrEmpty() || !dataMap.third.isNullOrEmpty())) {
            Analytics.EventDispatcher.dispatch(EventBuilder(StringDecoder.decode("liupnhevs_i")).apply {
                putParam("mgs", dataMap.second)
                putParam("live_id", SessionTracker.liveId)
                putParam(StringDecoder.decode("meoeytdp_"), SessionTracker.stateCode.toString())
            }, false, 3)

            // The dialog is skipped while the host activity is finishing, but the analytics event
            // has already been sent.
            if (!isActivityFinishing(hostActivity)) {
                punishDialog?.dismiss()
                punishDialog = DialogFactory.createInfoDialog(appContext, dataMap.second, dataMap.third, PunishConfirmAction)
                punishDialog?.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the animation view and dismissing the dialog here keep them from outliving the
        // fragment.
        effectView?.run { release() }
        punishDialog?.dismiss()
        // The stat tracker is reset only when the host is a LiveRoomActivity; other hosts are
        // skipped by the safe cast.
        hostActivity.run { this as? LiveRoomActivity }?.run { statTracker }?.also { it.resetState() }
        sideController = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveJoinChannelSuccess(event: BoolValue) {
        ErrorLogger.log(
            StringDecoder.decode("RytFogrmneoaarPmt"),
            StringDecoder.decode("oil =nuFvniieioeLcncJsnCtseasshrS") + event.value
        )
        // The event value is only logged. initModules runs whether the join reported true or
        // false.
        initModules(StringDecoder.decode("JnsnslncSaheciouCe"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        val data = event.value

        when (event.tag) {
            // Data that is not a GameInfo is ignored. A GameInfo swaps in its theme background, is
            // stored on the current roomInfo, and hides the effect animation.
            77841 -> {
                val gameInfo: GameInfo? = data as? GameInfo
                if (gameInfo != null) {
                    backgroundImage?.let { image ->
                        val context = context
                        if (context != null) {
                            ImageLoader.loadImageWithDefaults(context, image, gameInfo.themeBgUrl)
                        }
                    }
                    roomViewModel.roomInfo.value?.gameInfo = gameInfo
                    hide(effectView)
                }
            }

            77847 -> {
                // The background change is applied only when the payload's liveId equals
                // roomViewModel.roomName and the context's activity is not destroyed. Updates for
                // other rooms are dropped.
                val backgroundInfo: RoomBackground? = data as? RoomBackground
                val context = context

                if (backgroundInfo != null && context != null && !isActivityDestroyed(context)) {
                    val currentRoomName = roomViewModel.roomName
                    if (backgroundInfo.liveId == currentRoomName) {
                        backgroundImage?.let {
                            ImageLoader.loadImageWithDefaults(context, it, backgroundInfo.roomBackground)
                        }
                        effectView?.setVisibleOrGone(!backgroundInfo.roomBackgroundAnim.isNullOrEmpty())

                        backgroundInfo.roomBackgroundAnim?.takeIf { it.isNotEmpty() }?.let {
                            // Any running animation is stopped before the new one loads, so two
                            // animations never overlap.
                            effectView?.stopAnimation()
                            effectView?.loadAnimation(1, it.hashCode().toString(), it, false)
                        }

                        // Both fields are written back to the current roomInfo, if one is present,
                        // so it matches what is on screen.
                        roomViewModel.roomInfo.value?.run {
                            roomBackground = backgroundInfo.roomBackground
                        }
                        roomViewModel.roomInfo.value?.run {
                            roomBackgroundAnim = backgroundInfo.roomBackgroundAnim
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: NotificationCmdSuccess) {
        when (event.code) {
            8198 -> {
                rootView.setVisibleOrGone(false)
            }

            // INVISIBLE keeps the top bar's space in the layout, so hiding it does not shift the
            // views below.
            8206 -> {
                val hideRoomPanel = event.data as Boolean
                hidden = hideRoomPanel
                topLayout?.visibility = if (hideRoomPanel) View.INVISIBLE else View.VISIBLE
                if (::overlayController.isInitialized) overlayController.visibleState?.value = !hidden
                rankAnimHandler?.rankView?.setVisibleOrGone(!hidden)
            }

            // For non-private rooms this event does nothing. Private rooms become visible, get the
            // pre-draw listener that non-private rooms received in onLayoutReady, and trigger
            // initModules.
            8201 -> if (isPrivateRoomParams()) {
                rootView.setVisibleOrGone(true)
                val layout = rootView.findViewById<ConstraintLayout>(R.id.ogd)
                layout.viewTreeObserver.addOnPreDrawListener(RoomPreDrawListener(layout, this))
                initModules(StringDecoder.decode("JeslicanseohuSCcn"))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.s8t

    override fun onLayoutReady() {
        // The rank presenter is created here rather than in initModules, so the 8206 handler can
        // reach it before modules are built.
        rankAnimHandler = RankEnterPresenter(rootView, this)
        micFragment = LiveRoomChatFragment.newInstance(roomParams!!)
        addFragment(childFragmentManager, R.id.oya, micFragment)

        // Private rooms defer this listener until the 8201 event shows the root view.
        if (!isPrivateRoomParams()) {
            val layout = rootView.findViewById<ConstraintLayout>(R.id.ogd)
            layout.viewTreeObserver.addOnPreDrawListener(RoomPreDrawListener(layout, this))
        }

        // Only the room host gets a PartyRoomPresenter.
        if (roomViewModel.isSelfRoomHost()) PartyRoomPresenter(rootView, this, true)

        // A zero delay builds the modules synchronously. Otherwise a ContextTask is posted on
        // mainHandler after delayMillis milliseconds.
        if (delayMillis == 0L) initModules(StringDecoder.decode("pyleadtseDo"))
        else mainHandler.postDelayed(ContextTask(this, 8), delayMillis)

        ErrorLogger.log(
            StringDecoder.decode("RytFogrmneoaarPmt"),
            StringDecoder.decode("ireyateeuirait rndolioICnltdsn=onDt nl") + delayMillis
        )
    }

    override fun initPresenter() {
        // findViewById returns null for ids missing from the layout, which is why these fields are
        // nullable and are read through safe calls elsewhere.
        bgContainer = rootView.findViewById(R.id.o0k)
        backgroundImage = rootView.findViewById(R.id.obr)
        effectView = rootView.findViewById(R.id.dbx)
        topLayout = rootView.findViewById(R.id.oyd)
        toggleLayout = rootView.findViewById(R.id.oyl)
        videoView = rootView.findViewById(R.id.dcx)
        stubView = rootView.findViewById(R.id.h7a)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
