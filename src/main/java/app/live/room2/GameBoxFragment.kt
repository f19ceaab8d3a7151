/*
 * Shows a game treasure-box entry in a live room and drives it from BannerViewModel state. One of
 * two view groups is used: the first is bound in audio-only rooms, the second is found by room
 * type. isLoadingShown picks which group applyPlayState and playFlyAnimation work on. Banner loads
 * for a room wait until roomSwitch emits true, and updateJob holds the single pending load. An
 * image can fly between the entry and the screen centre inside GemBoxAnimView, gated by stored
 * timestamps. onBind must run before the observers and event handlers, because they all read the
 * lateinit viewModel.
 */
package app.live.room2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.GemBoxAnimView
import app.banner3.BannerViewModel
import app.banner3.RankViewModel
import app.banner4.AnimationEndListener
import app.dispatch2.AppUtils as ControlManager
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.EventBus
import org.greenrobot.eventbus.Subscribe
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ui.LiveRoomDialog
import app.core4.Logger
import app.message2.AnalyticsTracker
import app.model.data.CodeValue
import app.model7.TaggedValueB
import app.prefs3.AppPrefs
import app.home.live.room.ui.LiveRoomActivity
import StringDecoder.StringDecoder
import app.time.TimeUtils
import app.ui10.DisplayInfo
import app.upload.model.GameStatusEvent
import app.ui12.KvStore
import app.ext.isDestroyedOrFinishing
import app.util.setVisibleOrGone
import app.view.hide
import views.setSize
import app.view.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * 直播间游戏宝箱入口组件。
 */
@BindEventBus
class GameBoxFragment(
    view: View,
    owner: LifecycleOwner
) : RoomPresenter(view, owner) {
    /**
     * Assigned in onBind; any observer or handler that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BannerViewModel
    // 音频房入口 UI
    private var playLayout: ConstraintLayout? = null
    private var progressBar: ProgressBar? = null
    private var loadingView: View? = null
    /**
     * Besides being the tappable entry, this view gives the size and screen position of the flying
     * image when the first group is active.
     */
    private var playAnimView: LottieAnimationView? = null
    // 另一种房型的入口 UI
    private var endLayout: ConstraintLayout? = null
    /**
     * Looked up from the presenter view for room type 1, or from the activity's bottomRootView for
     * room type 2.
     */
    private var secondProgressBar: ProgressBar? = null
    private var secondLoadingView: View? = null
    private var endAnimView: LottieAnimationView? = null
    /**
     * Looked up from the host for every room type; playFlyAnimation adds the flying image to this
     * container.
     */
    private var gemBoxView: GemBoxAnimView? = null
    /**
     * Only applyPlayState writes this; playFlyAnimation reads it to pick the animation view it
     * measures.
     */
    private var isLoadingShown = false  // true 时使用 endLayout 一组入口，false 时使用 playLayout 一组入口
    /**
     * Held weakly, so this presenter does not keep the dialog from being collected; it is used to
     * skip the daily animation while the dialog is shown and to dismiss it.
     */
    private var dialogRef: WeakReference<LiveRoomDialog>? = null
    /**
     * Taken from the activity in onBind and refreshed with the chosen game id when a round event
     * arrives.
     */
    private var roomViewModel6: RankViewModel? = null
    /**
     * Each new load request cancels this job first, so only the latest request is still waiting on
     * roomSwitch.
     */
    private var updateJob: Job? = null

    /**
     * Makes the first 4139 event skip the reload; any 4139 event clears it.
     */
    private var isFirstEvent = true
    /**
     * true flies the image from the entry to the screen centre; false flies it from the centre
     * back to the entry, which is done after the dialog reports an "active" dismissal.
     */
    var isAnimFromStart = true

    /**
     * 绑定音频房入口 View 并设置点击事件
     */
    override fun bindView(view: View) {
        // In other rooms these fields stay null, so every later ?. call on the first group does
        // nothing.
        if (isAudioOnly()) {
            progressBar = view.findViewById(R.id.ooa)
            loadingView = view.findViewById(R.id.ool)

            playAnimView = view.findViewById(R.id.ocy)
            playLayout = view.findViewById(R.id.dw6)

            // The Lottie view gets its own debounced listener, while the bar and the loading view
            // use bindClick's 600 ms lock.
            playAnimView?.let { anim -> anim.setOnClickListener(LottieDebouncedClickListener(anim, this)) }

            bindClick(progressBar)
            bindClick(loadingView)
        }
        gemBoxView = host.findViewById(R.id.dwb)
    }


    override fun observeRoomInfo() {
        super.observeRoomInfo()

        // In audio-only rooms the role flag is copied into viewModel.loading; postValue delivers
        // it on a later main-thread pass.
        roomViewModel.roomRoleLabel.observe(lifecycleOwner) {
            if (isAudioOnly()) {
                viewModel.loading.postValue(it)
            }
        }

        viewModel.run {

            // The state argument is not used: applyPlayState reads pageState.value itself. Here
            // the flag only picks the group, which is the second group when the role flag is true
            // or the mic is enabled.
            pageState.observe(lifecycleOwner) { state ->
                if (roomViewModel.isMelraRaActive()) {
                    return@observe
                }
                val isEnabled = roomViewModel.roomRoleLabel.value == true || isMicEnabled()
                applyPlayState(isEnabled)
            }

            // Both bars get the same value; a bar that was never bound is skipped by ?.
            progressState.observe(lifecycleOwner) { state ->
                // 更新进度
                progressBar?.progress = state
                secondProgressBar?.progress = state
            }

            events.observe(lifecycleOwner) {

                // Nothing further happens while the role flag is true.
                if (roomViewModel.roomRoleLabel.value == true) {
                    return@observe
                }

                // Only an explicit false returns here; a null roomParams makes the comparison
                // false, so handling goes on.
                if (roomParams?.isVideoRoom() == false) return@observe

                // Nothing happens when the round or its default game info is null.
                it.round?.defaultGameInfo?.let { defaultGameInfo ->

                    val roomInfo = roomViewModel.roomInfo.value
                    val anchorGameInfo = roomInfo?.gameInfo
                    val newGameId = roomViewModel.gameIdFallback.value
                    val anchorGameId = defaultGameInfo.gameId

                    // A non-blank fallback id posts a GameStatusEvent and skips the rank refresh
                    // and the game-info post.
                    if (!newGameId.isNullOrEmpty() && !newGameId.isBlank()){
                        EventBus.post(GameStatusEvent(true, true, 4))
                    } else {
                        Logger.d(
                            StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                            StringDecoder.decode("hwos eRB padcn GsneuolcGradrneaeSe:mexosmae") + anchorGameId +
                                    StringDecoder.decode(" mhnGe=oteIemfa") + anchorGameInfo?.gameId
                        )
                        // The anchor's game info wins only when it exists and is not a normal
                        // theme; otherwise the round's default game info is used.
                        val gameInfo = if (anchorGameInfo != null && !anchorGameInfo.isNormalTheme) anchorGameInfo else defaultGameInfo
                        roomViewModel6?.refresh(gameInfo.gameId ?: StringDecoder.decode(""))

                        if (roomParams?.isVideoRoom() == true) {
                            // Posts the chosen game info on the event bus under tag 77842, and
                            // only in video rooms.
                            EventBus.post(TaggedValueB(77842, gameInfo))
                        }
                    }



                }

            }

            // Runs the fly animation from the entry when the stored timestamp is 0 or from another
            // day, after first storing now. Example: stored yesterday, so it plays and saves
            // today; a second finish on the same day is skipped. An open dialog returns before any
            // of this.
            finished.observe(lifecycleOwner) {
                val todayStart = KvStore.getLong(StringDecoder.decode("kbrtew_mde_wooxmagehsi_ery__"))
                if (dialogRef?.get()?.isShown == true) {
                    return@observe
                }

                if (todayStart == 0L || !TimeUtils.isSameDay(
                        todayStart
                    )
                ) {
                    KvStore.putValue(System.currentTimeMillis(), StringDecoder.decode("kbrtew_mde_wooxmagehsi_ery__"))
                    isAnimFromStart = true
                    playFlyAnimation()
                }
                Logger.d(
                    StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                    StringDecoder.decode("fulTsweiniotnaisCnon=ehDpOtm ") + todayStart
                )
            }
        }
    }

    /**
     * The dialog is dismissed only if it is still referenced and shown; the model's job is then
     * cancelled.
     */
    override fun onRelease() {
        dialogRef?.get()?.takeIf { it.isShown }?.dismiss()
        viewModel.cancelJob()
    }

    /**
     * Resets the entry for a new room, looks up the second group by room type, hides both groups
     * and starts a banner load.
     */
    override fun onRoomInfoUpdated(it: LiveRoomInfo) {
        // 重置页面状态与 sourceId
        viewModel.pageState.value = 0
        viewModel.sourceId = it.liveId ?: StringDecoder.decode("")

        // Room type 2 is checked first, so a room flagged as both types takes this branch.
        if (it.isRoomType2) {
            // 置空 endLayout 使 findViewsFromFragment 重新查找视图
            endLayout = null
            findViewsFromFragment()
        } else if (it.isRoomType1) {
           // Views come from the presenter view, and endLayout is set here, so the later
           // findViewsFromFragment calls return early and keep these views.
           view.let { view ->
               secondProgressBar = view.findViewById(R.id.oof)
               secondLoadingView = view.findViewById(R.id.oo9)
               endAnimView = view.findViewById(R.id.ocz)
               endLayout = view.findViewById(R.id.dwh)
               endAnimView?.let { anim -> anim.setOnClickListener(LottieDebouncedClickListener(anim, this)) }
               bindClick(secondProgressBar)
               bindClick(secondLoadingView)
            }
        }
        playLayout?.hide()
        endLayout?.hide()
        viewModel.cancelJob()
        // No live id means no banner load for this room.
        it.liveId?.let { liveId ->
            // 等待 roomSwitch 为 true 后加载数据
            updateJob?.cancel()
            // The coroutine suspends until roomSwitch emits true, then loads banners; a later
            // request cancels it while it waits.
            updateJob = lifecycleOwner.lifecycleScope.launch {
                roomViewModel.roomSwitch.stateFlow.first { v -> v }
                viewModel.loadBanners(liveId).observeSuccess(lifecycleOwner) { result: app.live.model2.RoundStatus? ->
                    if (result?.isHasRound == true){
                        // One second after a successful load with a round, a timestamp keyed by
                        // room type decides on the fly animation. Other room types use the current
                        // time, which counts as today, so they never animate here. This method
                        // reads these keys but does not write them.
                        view.postDelayed({

                            val todayStart = when{
                                it.isRoomType2 ->  KvStore.getLong(StringDecoder.decode("poot___rxegnme_mbyapoitmer_o"))
                                it.isRoomType1 ->  KvStore.getLong(StringDecoder.decode("gmxioom_peba_mooteme__r_nge"))
                                else -> System.currentTimeMillis()
                            }

                            if (todayStart == 0L || !TimeUtils.isSameDay(
                                    todayStart
                                )
                            ) {
                                isAnimFromStart = true
                                playFlyAnimation()
                            }
                            Logger.d(
                                StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                                StringDecoder.decode("csaiF Tis=pnteOelkhpOmcneetr") + todayStart
                            )

                        }, 1000)

                        val boxType = result.round?.boxType
                        // The show event uses the round's box type, which becomes the text "null"
                        // when it is missing.
                        AnalyticsTracker.sendQuintupleFour(StringDecoder.decode("shwo"), boxType.toString(), it.roomType.toString(), roomViewModel.getGameId(), roomViewModel.roomName)
                    }

                }
            }
        }



        // Type 0 rooms leave loading unchanged. Otherwise it is true when the mic is enabled, or
        // else when the game info is present and not a normal theme; a null gameInfo gives false.
        if (!it.isRoomType0) {
            if (isMicEnabled()) {
                viewModel.loading.value = true
            } else {
                viewModel.loading.value = it.gameInfo?.isNormalTheme == false
            }
        }


    }

    /**
     * 从 LiveRoomActivity 的 bottomRootView 中查找入口 View
     */
    private fun findViewsFromFragment() {
        // Returns early once endLayout is set, so repeated calls from applyPlayState do no further
        // lookups.
        if (endLayout != null) return

        // A host that is not LiveRoomActivity, or has no bottomRootView, leaves the second group
        // null.
        val bottomRoot = (host as? LiveRoomActivity)?.bottomRootView ?: return

        secondProgressBar = bottomRoot.findViewById(R.id.oof)
        secondLoadingView = bottomRoot.findViewById(R.id.oo9)
        endAnimView = bottomRoot.findViewById(R.id.ocz)
        endLayout = bottomRoot.findViewById(R.id.dwh)
        endAnimView?.let { anim -> anim.setOnClickListener(LottieDebouncedClickListener(anim, this)) }

        bindClick(secondProgressBar)
        bindClick(secondLoadingView)
    }

    /**
     * 根据入口状态切换两组入口容器的显示
     */
    private fun updateLayoutVisibility(show: Boolean) {
        // Both groups stay gone until roomSwitch is true; after that exactly one is visible.
        // Example: show=true and ready=true gives endLayout visible and playLayout gone.
        val ready = roomViewModel.roomSwitch.stateFlow.value
        playLayout?.setVisibleOrGone(!show && ready)
        endLayout?.setVisibleOrGone(show && ready)
    }

    /**
     * 绑定入口点击打开弹窗，点击后 600ms 内不可再次点击
     */
    private fun bindClick(view: View?) {
        if (view == null) {
            return
        }
        view.setOnClickListener {

            // The view is disabled while the dialog opens as a manual open, and re-enabled 600 ms
            // later.
            view.isClickable = false
            showGameDialog(false)
            view.postDelayed(Runnable {
                view.isClickable = true
            }, 600L)
        }
    }

    private fun playFlyAnimation() {
        var location = intArrayOf(0, 0)
        var location1 = intArrayOf(0, 0)
        // location is the start point and location1 the end point, both in screen pixels.
        val anim = if (isLoadingShown) {
            endAnimView
        } else {
            playAnimView
        }
        // From the start, the entry's position is the start and the screen centre is the end;
        // otherwise the two are swapped.
        if (isLoadingShown) {
            if (isAnimFromStart){
                endAnimView?.getLocationOnScreen(location)
                location1 = intArrayOf(DisplayInfo.screenWidth / 2, DisplayInfo.screenHeight / 2)
            }else{
                endAnimView?.getLocationOnScreen(location1)
                location = intArrayOf(DisplayInfo.screenWidth / 2, DisplayInfo.screenHeight / 2)
            }
        } else {
            if (isAnimFromStart){
                playAnimView?.getLocationOnScreen(location)
                location1 = intArrayOf(DisplayInfo.screenWidth / 2, DisplayInfo.screenHeight / 2)
            }else{
                playAnimView?.getLocationOnScreen(location1)
                location = intArrayOf(DisplayInfo.screenWidth / 2, DisplayInfo.screenHeight / 2)
            }
        }

        // Both sizes are 0 when the view is null or not yet laid out.
        val animWidth = anim?.width ?: 0
        val animHeight = anim?.height ?: 0

        gemBoxView?.let { gbv ->
            val callback = DeferredRefresh(this)
            // Only when AppUtils.hasTwoOrMore accepts both arrays is anything moved; otherwise the
            // callback gets false at once.
            if (AppUtils.hasTwoOrMore(location) && AppUtils.hasTwoOrMore(location1)) {

                // 首次使用时创建飞行图标
                var created = false
                // The image is created once and cached on gbv, so later flights reuse the same
                // view and id.
                if (gbv.wrapperView == null) {
                    val wrapper = ImageViewWrapper(gbv.context)
                    wrapper.setImageResource(R.mipmap.lpm)
                    wrapper.setSize(animWidth, animHeight)
                    wrapper.id = View.generateViewId()
                    gbv.wrapperView = wrapper
                    created = true
                }
                // The cloned constraints pin the image's top-left to the start point through
                // margins and give it the entry's size.
                val constraintSet = ConstraintSet()
                constraintSet.clone(gbv)
                val wrapperId = gbv.wrapperView!!.id
                constraintSet.constrainWidth(wrapperId, animWidth)
                constraintSet.constrainHeight(wrapperId, animHeight)
                constraintSet.connect(wrapperId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, location[0])
                constraintSet.connect(wrapperId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, location[1])
                // The new image is added before applyTo, so the constraints set for its id take
                // effect on it.
                if (created) {
                    gbv.addView(gbv.wrapperView)
                    Logger.d(StringDecoder.decode("GiBemAxnimeVow"), StringDecoder.decode("iVneMdweviati od"))
                }
                constraintSet.applyTo(gbv)

                // 恢复到初始位置与状态
                val wrapperView = gbv.wrapperView!!
                // The translation seen the first time is kept per view. Every flight resets
                // translation, scale and alpha to it, so repeated runs start from the same place.
                val origin = gbv.originPositions[wrapperView] ?: PointF(wrapperView.translationX, wrapperView.translationY)
                gbv.originPositions[wrapperView] = origin
                wrapperView.scaleY = 1.0f
                wrapperView.scaleX = 1.0f
                wrapperView.translationX = origin.x
                wrapperView.translationY = origin.y
                wrapperView.alpha = 1.0f

                // Moves the image's centre onto the end point. Example: start (100,1500), size
                // 80×80, end (540,1200) gives targetX = 540-(40+100) = 400 and targetY =
                // 1200-(40+1500) = -340. X also has gbv.offsetX subtracted.
                val targetX = location1[0] - (animWidth / 2 + location[0])
                val targetY = location1[1] - (animHeight / 2 + location[1])
                wrapperView.show()

                // X, Y and a fade to transparent run together for 666 ms; when the set ends,
                // AnimationEndListener hands over to the callback.
                val animatorX = ObjectAnimator.ofFloat(
                    wrapperView, StringDecoder.decode("tilnastXnaro"),
                    wrapperView.translationX, (targetX - gbv.offsetX).toFloat()
                )
                animatorX.duration = 666L
                val animatorY = ObjectAnimator.ofFloat(
                    wrapperView, StringDecoder.decode("tilnastYnaro"),
                    wrapperView.translationY, targetY.toFloat()
                )
                animatorY.duration = 666L
                val animatorAlpha = ObjectAnimator.ofFloat(wrapperView, StringDecoder.decode("ahpal"), 1.0f, 0.0f)
                animatorAlpha.duration = 666L
                val set = AnimatorSet()
                set.playTogether(animatorX, animatorY, animatorAlpha)
                set.addListener(AnimationEndListener(callback))
                set.start()

                // This log is written only when the auto-play preference is on.
                if (AppPrefs.isAutoPlay()) {
                    Logger.d(
                        StringDecoder.decode("GiBemAxnimeVow"),
                        StringDecoder.decode("pcaaioitgPnltmaMAs=s yr") + location[0] + '-' + location[1] +
                                StringDecoder.decode(",= noPesd") + location1[0] + '-' + location1[1] +
                                StringDecoder.decode(" we=oVemiv") + gbv.wrapperView?.width +
                                StringDecoder.decode("-we=oVemiv") + gbv.wrapperView?.height
                    )
                }

            }else{
                callback.invoke(false)
            }
        }

        }

    /**
     * 根据 pageState 刷新入口 UI。
     *
     * @param isLoadingShown true 使用 endLayout 一组入口，false 使用 playLayout 一组入口
     */
    fun applyPlayState(isLoadingShown: Boolean) {
        // Saves the group choice for playFlyAnimation, then makes sure the second group has been
        // looked up.
        this.isLoadingShown = isLoadingShown
        findViewsFromFragment()

        Logger.d(
            StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
            StringDecoder.decode("cwSphrtaRtGeu=indeVeaeao mgwensa") + isLoadingShown +
                    StringDecoder.decode(" twsadrSuerta=") + viewModel.pageState.value
        )
        // 0 hides both groups. 1 shows the chosen group with its bar and loading view, and stops
        // its Lottie at frame 0. 2 plays the Lottie and hides the bar and loading view. Any other
        // value, or null, changes nothing.
        when (viewModel.pageState.value) {
            0 -> {
                playLayout?.hide()
                endLayout?.hide()
            }

            1 -> {
                updateLayoutVisibility(isLoadingShown)
                if (isLoadingShown) {
                    secondProgressBar?.show()
                    secondLoadingView?.show()
                    endAnimView?.cancelAnimation()
                    endAnimView?.frame = 0
                } else {
                    progressBar?.show()
                    loadingView?.show()
                    playAnimView?.cancelAnimation()
                    playAnimView?.frame = 0
                }
            }

            2 -> {
                updateLayoutVisibility(isLoadingShown)
                if (isLoadingShown) {
                    endAnimView?.playAnimation()
                    secondProgressBar?.hide()
                    secondLoadingView?.hide()
                } else {
                    playAnimView?.playAnimation()
                    progressBar?.hide()
                    loadingView?.hide()
                }
            }
        }
    }

    /**
     * 打开游戏弹窗。autoPlay=false 时上报点击埋点。
     */
    fun showGameDialog(autoPlay: Boolean) {
        // 优先复用已有 Fragment 实例，否则新建
        val context = host
        val liveId = roomViewModel.roomName
        val showCount = roomViewModel.rankCount.value ?: 0
        val gameId = roomViewModel.getGameId()
        // The open type sent to the dialog depends only on autoPlay.
        val opentype = StringDecoder.decode(if (autoPlay) "atvcei" else "incviaet")

        // No dialog is shown when the host is destroyed or finishing, or is in picture-in-picture
        // mode.
        val dialog: LiveRoomDialog? = if (context.isDestroyedOrFinishing() || context != null && PipPermissionUtil.isInPipMode(
                context
            )
        ) {
            null
        } else {
            val fm = context.supportFragmentManager
            val transaction = fm.beginTransaction()
            // An existing dialog found by tag is shown again and keeps its first arguments; only a
            // new dialog gets the current id, count, game id and open type.
            val existing = fm.findFragmentByTag(StringDecoder.decode("RrDmmgGoeoxaRlaowoBeid")) as? LiveRoomDialog
            val instance = if (existing != null) {
                transaction.show(existing)
                existing.onDismissCallback = null
                existing
            } else {
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("k_vied_yile"), liveId)
                bundle.putInt(StringDecoder.decode("reomytop_"), showCount)
                bundle.putString(StringDecoder.decode("regmo_mdiao_"), gameId)
                bundle.putString(StringDecoder.decode("ke_orymf"), opentype)
                val fragment = LiveRoomDialog().apply {
                    arguments = bundle
                    onDismissCallback = null
                }
                transaction.add(fragment, StringDecoder.decode("RrDmmgGoeoxaRlaowoBeid"))
                fragment
            }
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss()

            instance
        }

        // When no dialog was obtained, the previous reference is kept.
        if (dialog != null) {
            dialogRef = WeakReference(dialog)
        }
        // An "active" dismissal flies the image back from the screen centre to the entry.
        dialog?.dismissListener = { status ->
            if (status == "active") {
                isAnimFromStart = false
                playFlyAnimation()
            }
        }

        // 手动打开时上报埋点
        if (!autoPlay) {
            val bannerState = viewModel.bannerState.value
            // Unlike the show event, the click event sends the rank count as its third value.
            AnalyticsTracker.sendQuintupleFour(StringDecoder.decode("ccikl"), bannerState?.round?.boxType.toString(), roomViewModel.rankCount.value.toString(), roomViewModel.getGameId(), roomViewModel.roomName)
        }
    }

    /**
     * 主播等级更新事件：重新拉取数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(event: CodeValue) {
        Logger.d(
            StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
            StringDecoder.decode("oLalrtneeo hlv=dlcnepevUAe") + event.value
        )
        // Reloads banners for the current room name once roomSwitch is true. The success callback
        // here is empty, so no fly animation or show event follows, unlike in onRoomInfoUpdated.
        val liveId = roomViewModel.roomName
        updateJob?.cancel()
        updateJob = lifecycleOwner.lifecycleScope.launch {
            roomViewModel.roomSwitch.stateFlow.first { v -> v }
            viewModel.loadBanners(liveId).observeSuccess(lifecycleOwner) { }
        }
    }

    /**
     * 仅音频房时按事件刷新入口显示状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // The event's value becomes isLoadingShown, but only in audio-only rooms.
        if (isAudioOnly()) {
            applyPlayState(event.value)
        }
    }

    /**
     * 直播间事件：按事件码重新拉取数据或取消加载。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(liveRoomEvent: ValueBox) {
        when (liveRoomEvent.value) {
            // Replaces any pending load with a new banner load that waits for roomSwitch.
            4098 -> {
                Logger.d(
                    StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                    StringDecoder.decode("ooeeR_vno_RRvVTi ERmCEetNEEMnOeO=o_NtedELnTvE")
                )
                val liveId = roomViewModel.roomName
                updateJob?.cancel()
                updateJob = lifecycleOwner.lifecycleScope.launch {
                    roomViewModel.roomSwitch.stateFlow.first { v -> v }
                    viewModel.loadBanners(liveId).observeSuccess(lifecycleOwner) { }
                }
            }

            // Cancels the model's job only; updateJob is left as it is.
            4099 -> {
                Logger.d(
                    StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                    StringDecoder.decode("ooeeLOovEVindAv EOv=ReNLt_eEnnVEeE_MmoCRTt")
                )
                viewModel.cancelJob()
            }

            // Dismisses a shown dialog as well as cancelling the model's job.
            4109 -> {
                dialogRef?.get()?.takeIf { it.isShown }?.dismiss()
                viewModel.cancelJob()
            }

            4139 -> {
                // 首次收到此事件时不重新拉取
                Logger.d(
                    StringDecoder.decode("RGnomoiomCLrerlxoteevlBo"),
                    StringDecoder.decode("ooeeJNCestetdOES3tin=NSdineECE9eEoH FvnISroVL1LC_iv_=RT4 NnNsEEAmoUte_c=rCv ") + isFirstEvent
                )
                // Reloads only for the user that ControlManager reports as interviewee, and never
                // on the first 4139 event.
                if (ControlManager.isCurrentUserInterviewee() && !isFirstEvent) {
                    val liveId = roomViewModel.roomName
                    updateJob?.cancel()
                    updateJob = lifecycleOwner.lifecycleScope.launch {
                        roomViewModel.roomSwitch.stateFlow.first { v -> v }
                        viewModel.loadBanners(liveId).observeSuccess(lifecycleOwner) { }
                    }
                }
                isFirstEvent = false
            }

            // Reloads only when the mic or chat is enabled.
            4147 -> {
                if (isMicEnabled() || isChatEnabled()) {
                    val liveId = roomViewModel.roomName
                    updateJob?.cancel()
                    updateJob = lifecycleOwner.lifecycleScope.launch {
                        roomViewModel.roomSwitch.stateFlow.first { v -> v }
                        viewModel.loadBanners(liveId).observeSuccess(lifecycleOwner) { }
                    }
                }
            }

            // Cancels the model's job only when the mic or chat is enabled.
            4158 -> {
                if (isMicEnabled() || isChatEnabled()) {
                    viewModel.cancelJob()
                }
            }
        }
    }

    override fun onBind() {
        val activity = host
        // Both ViewModels come from the host activity's store, so other components of the same
        // activity share these instances.
        viewModel = ViewModelProvider(activity).get(BannerViewModel::class.java)
        roomViewModel6 = ViewModelProvider(activity).get(RankViewModel::class.java)
        viewModel.sourceId = roomParams?.liveId ?: StringDecoder.decode("")
    }


}
