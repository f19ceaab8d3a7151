/*
 * Runs the live room's picture-in-picture switch: it rearranges the room layout, moves the video
 * view between the room fragment's container and a PiP container, and asks the activity to enter
 * PiP. Event-bus messages drive it, and liveRoomEvent routes integer codes to the overlay, dialog
 * and PiP entry paths. The usual order is that bindView inflates the overlay once and registers
 * the PiP and lifecycle observers, and onRelease removes them. On entry, enterPipMode calls
 * scheduleLayout(true), then applyLayout, then enterPictureInPictureMode with buildPipParams, and
 * hands the result to exitPipMode. Companion fields are process-wide and shared with other
 * classes, and Starter passes the current session to FloatingState.
 */
package app.live.room2

import androidx.core.view.children
import app.home.live.room.ui.LiveRoomActivity

import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prirerex.lib.images.LayoutInflaterProvider as SkinInflater
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import io.agora.rtc2.video.VideoCanvas

import org.greenrobot.eventbus.ThreadMode

import app.live.listeners.SessionTracker
import app.message2.AnalyticsTracker
import app.media5.AppUtils
import org.greenrobot.eventbus.Subscribe
import app.lifecycle6.ViewModelBase
import app.dispatch2.DispatchRunnable
import app.chat.list.ClickRouter
import compat.SourceRectCompat
import config.RemoteConfig
import core.AppScope
import StringDecoder.StringDecoder
import dispatch.EventHelper
import app.event2.EventPoster
import app.event2.BindEventBus as EventSubscriber
import app.live.ctrl.ValueBox as LiveRoomEvent
import app.live.DialogUtils
import floating.FloatingState
import app.live.RoomSession
import app.room.share.LiveRoomFragment
import app.image5.ImageLoader
import app.core4.ActivityTracker
import app.core4.Logger
import params.RoomParamsFormatter
import app.model7.TaggedValueB as PartyRoomEvent
import app.model7.FlagHolder as PrivateCallingEvent
import events.PaySuccessEvent
import pipbuilder.BuilderCompat
import pipsize.PipAspectRatio
import app.liveroom.model.NotificationCmdSuccess as PkRoomEvent
import app.live.base.RoomPresenter
import app.live.rtc.RtcManager
import app.live.tasks.SwitchRunnable
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.calltask.SessionManager
import app.dispatch4.ActionTask
import app.live.model2.BoolStringPair
import app.live.model2.LiveMode
import util.ActivityUtils
import app.dialog.internal.ViewUtils

/**
 * 直播间画中画控制器：负责进入/退出画中画时的视图层级与视频渲染切换。
 */
@EventSubscriber
class PipLiveController(
    view: View,
    owner: androidx.lifecycle.LifecycleOwner
) : RoomPresenter(view, owner, false) {

    /**
     * These fields belong to the class, not to one controller, so each controller's
     * onRoomInfoUpdated overwrites currentSession and roomTitle for all of them.
     */
    companion object {
        /** The controller's log tag, as UserStatusSync reads it with the live readiness flag below. */
        @JvmField
        val TAG: String = StringDecoder.decode("xornsoP-elhirtPlC")

        /**
         * Set only by Starter.start3; no code here clears it.
         */
        @JvmField
        var floatingStarted: Boolean = false

        /**
         * Set by requestPipMode when float permission is granted. onRoomInfoUpdated then treats it
         * like that permission when deciding whether to show the avatar. Nothing here resets it.
         */
        @JvmField
        var pipRequested: Boolean = false

        /** Whether the small-window overlay (title and avatar) is shown; PipPermissionUtil reads it statically. */
        @JvmField
        var overlayShown: Boolean = false

        /**
         * Rebuilt on each room info update. Starter.start3 reads it, and partyRoomEvent updates
         * its promoteToVip.
         */
        @JvmField
        var currentSession: RoomSession? = null

        /**
         * Volatile so that reads from other threads see the false written by onRelease.
         */
        @Volatile
        @JvmField
        var active: Boolean = false

        /**
         * bindView resets it to false on every bind.
         */
        @JvmField
        var initialized: Boolean = false

        /**
         * Set by requestPipMode only when float permission is missing but pipAllowed is true;
         * nothing here clears it.
         */
        @JvmField
        var pendingFloat: Boolean = false

        /**
         * Despite its name, it holds roomInfo.liveId(). Starter.start3 copies it back into the
         * session's liveId when it is non-empty.
         */
        @JvmField
        var roomTitle: String = StringDecoder.decode("")

        /** 从指定容器中摘取视频视图 (TextureView | SurfaceView) */
        @JvmStatic
        fun detachVideoView(container: FrameLayout?): View? {
            // A null or childless container returns null at once.
            if (container != null && container.childCount > 0) {
                val children = container.children
                // Iterates over a snapshot list, so removing the child does not change the
                // sequence being walked. Only the first TextureView or SurfaceView is taken.
                for (child in children.toList()) {
                    if (child is TextureView || child is SurfaceView) {
                        container.removeView(child)
                        return child
                    }
                }
            }
            return null
        }

        /** 发送房间操作请求 */
        @JvmStatic
        fun sendRoomAction(roomId: String?, uid: String?, mute: Boolean) {
            // A null roomId sends nothing.
            if (roomId != null) {
                // mute only picks which of two decoded action strings goes to smallWindow; the
                // request is otherwise the same.
                val request = if (mute) {
                    AppUtils.wrapFlowWithBuffer(
                        ServiceFactory.getService(LiveApiService::class.java, true, true).smallWindow(roomId, StringDecoder.decode("eetrn"), uid)
                    )
                } else {
                    AppUtils.wrapFlowWithBuffer(
                        ServiceFactory.getService(LiveApiService::class.java, true, true).smallWindow(roomId, StringDecoder.decode("lvaee"), uid)
                    )
                }
                // Both observers are built with the mute flag, so success and error results can be
                // told apart by action.
                request.successEvents.observe(null, SmallWindowResultLogger(mute))
                request.errorEvents.observe(null, MuteStateLogger(mute))
                // The request does nothing until startLoad runs it on AppScope.scope instead of a
                // scope tied to this controller.
                ViewModelBase.startLoad(request, AppScope.scope)
            }
        }
    }

    /**
     * Guards registerListeners so the observers are added once per bind. onRelease resets it, so a
     * later bind registers them again.
     */
    @JvmField
    var listening: Boolean = false

    /**
     * onRelease clears it, and requestPipMode reads it only when float permission is missing.
     */
    @JvmField
    var pipAllowed: Boolean = false

    /** Whether the room went to picture-in-picture: RoomLifecycleObserver sets it on a pause in PiP mode and clears it on resume. */
    @JvmField
    var hidden: Boolean = false

    /**
     * Non-null once the overlay stub has been inflated. bindView uses it to avoid a second
     * inflate, and applyLayout hides it while in PiP.
     */
    @JvmField
    var inflatedView: View? = null

    @JvmField
    var prepared: Boolean = false

    @JvmField
    var titleView: TextView? = null

    /**
     * The settings popup built for code 4144; code 4111 dismisses it if it is showing.
     */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var topContainer: FrameLayout? = null

    @JvmField
    var avatarView: ImageView? = null

    @JvmField
    var videoContainer: FrameLayout? = null

    /**
     * applyLayout sets its elevation to -1 in PiP, and code 4148 uses that -1 as a sign that the
     * PiP layout is in place.
     */
    @JvmField
    var slideContainer: ViewStub? = null

    /**
     * Looked up lazily by setBottomBarElevated, not by findViews.
     */
    @JvmField
    var bottomBar: LinearLayout? = null

    /**
     * Its global visible rect becomes the PiP source rect in buildPipParams.
     */
    @JvmField
    var roomRootContainer: ConstraintLayout? = null

    /**
     * Null means findViews has not run yet, so applyLayout(true) looks the views up first.
     */
    @JvmField
    var anchorView: View? = null

    @JvmField
    var overlayContainer: LiveRoomCoverHolder? = null

    /**
     * This is the deferred work that scheduleLayout(false) posts after 150ms. Each scheduleLayout
     * call and onRelease cancel it first.
     */
    @JvmField
    val hideTip = DispatchRunnable(this, 6)

    /**
     * Added in registerListeners and removed in onRelease; the same holds for lifecycleObserver
     * below.
     */
    @JvmField
    val pipModeObserver = PipModeObserver(this)

    @JvmField
    val lifecycleObserver = RoomLifecycleObserver(this)

    /**
     * Undoes registerListeners and clears listening so a later bind registers again. It also
     * removes a pending hideTip so the exit layout cannot run after release.
     */
    override fun onRelease() {
        active = false
        pipAllowed = false
        host.removeOnPictureInPictureModeChangedListener(pipModeObserver)
        host.lifecycle.removeObserver(lifecycleObserver)
        listening = false
        mainHandler.removeCallbacks(hideTip)
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // When liveId is null, the decoded fallback is stored instead.
        roomTitle = roomInfo.liveId() ?: StringDecoder.decode("")
        val roomParamsForSession = roomParams
        // Without room params, the session gets the decoded fallback id and room type -1.
        currentSession = RoomSession(
            roomParamsForSession?.roomId() ?: StringDecoder.decode(""),
            roomParamsForSession?.roomType ?: -1,
            roomInfo
        )
        // Also clears overlayShown, so the check below comes down to canShowAvatar and the
        // permission test.
        setOverlayVisible(false)
        // 加载头像
        val avatarUrl = roomInfo.cover.orEmpty()
        // An empty cover URL skips the load and leaves the avatar image as it was.
        if (avatarUrl.length > 0) {
            avatarView?.let {
                ImageLoader.load(
                    host,
                    it,
                    avatarUrl,
                    R.mipmap.sm7
                )
            }
        }
        if (!overlayShown && canShowAvatar()) {
            // The avatar shows if float permission is granted or a PiP request was made earlier,
            // even without that permission.
            if (PipPermissionUtil.canFloat(host) || pipRequested) {
                avatarView?.let { ViewUtils.setVisible(it, true) }
            }
        }
    }

    override fun onStopped() {
        Logger.shared.d(
            StringDecoder.decode("xornsoP-elhirtPlC"),
            StringDecoder.decode("cIhFktrppnnceoA ") +
                ActivityTracker.foreground + "  " + ActivityTracker.hasActivityOfClass(LiveRoomActivity::class.java)
        )

        // Acts only when the app is in the background and a LiveRoomActivity is still tracked.
        // Otherwise it returns without touching RTC.
        if (ActivityTracker.foreground || !ActivityTracker.hasActivityOfClass(LiveRoomActivity::class.java)) {
            return
        }
        // A finishing or destroyed host is already on its way out, so it is left alone.
        if (host.isFinishing) {
            return
        }
        if (host.isDestroyed) {
            return
        }

        // RTC is released before finish, and only when chat or mic is enabled; in other cases the
        // room stays alive in the background.
        if (isChatEnabled() || isMicEnabled()) {
            RtcManager.release(true)
            host.finish()
            Logger.shared.d(
                StringDecoder.decode("xornsoP-elhirtPlC"),
                StringDecoder.decode("a fot snnincitoylt trciv,oe")
            )
        }
    }

    /** The room's pip mode (its params' pipMode, 0 without params): the mode the pip switch is checked for. */
    fun pipMode(): Int = roomParams?.getPipMode() ?: 0

    /**
     * Both branches post 4154 then 4142 in that order. With float permission, pipRequested is
     * set. Without it, nothing happens unless pipAllowed, and then pendingFloat is set.
     */
    fun requestPipMode() {
        if (PipPermissionUtil.canFloat(host)) {
            pipRequested = true
            EventPoster.post(LiveRoomEvent(4154, null))
            EventPoster.post(LiveRoomEvent(4142, null))
        } else {
            if (pipAllowed) {
                pendingFloat = true
                EventPoster.post(LiveRoomEvent(4154, null))
                EventPoster.post(LiveRoomEvent(4142, null))
            }
        }
    }

    /** 进入画中画模式（检查条件 → 切换布局 → 进入PIP） */
    fun enterPipMode(isPip: Boolean) {
        try {
            // Skipped entirely while a call session is active, and then only the log below runs.
            if (!SessionManager.getInstance().isInCall()) {
                // All three must hold: the PiP switch is on for pipMode(), the room is not
                // audio-only, and the API level is 26 or higher (PictureInPictureParams needs 26).
                if (PipPermissionUtil.isPipEnabled(host, pipMode()) && !isAudioOnly() && Build.VERSION.SDK_INT >= 26) {
                    // Registering here ensures the PiP-mode observer is attached before the
                    // transition starts.
                    if (!listening) {
                        registerListeners()
                    }
                    val pt = StringDecoder.decode("xornsoP-elhirtPlC")
                    Logger.shared.d(pt, StringDecoder.decode("pi p") + pipMode())

                    // The layout is rearranged before entering, so the PiP window opens on the PiP
                    // view layout.
                    scheduleLayout(true)
                    // The boolean result says whether the activity really entered PiP, and
                    // exitPipMode branches on it.
                    val contains = host.enterPictureInPictureMode(buildPipParams())
                    Logger.shared.d(pt, StringDecoder.decode("plseu  ptri") + contains)
                    exitPipMode(contains, isPip)
                    return
                }
            }
            Logger.shared.d(StringDecoder.decode("xornsoP-elhirtPlC"), StringDecoder.decode("inig lanlc"))
        } catch (pipException: Exception) {
            Logger.shared.d(StringDecoder.decode("xornsoP-elhirtPlC"), StringDecoder.decode("pro preir ") + pipException)
            exitPipMode(false, isPip)
        }
    }

    /** 查找直播间Fragment中的视频容器 */
    fun findFragmentContainer(): FrameLayout? {
        var container: FrameLayout? = null
        // Only the first LiveRoomFragment is checked. The break runs even when its view is null,
        // so the result is then null.
        for (fragment in host.supportFragmentManager.fragments) {
            if (fragment !is LiveRoomFragment) {
                continue
            }
            val fragmentView = fragment.view
            if (fragmentView != null) {
                container = fragmentView.findViewById(R.id.dw5)
            }
            break
        }
        return container
    }

    fun exitPipMode(isPipSuc: Boolean, isPip: Boolean) {
        // On success, every tracked dialog and fragment dialog is closed so none stays over the
        // PiP window.
        if (isPipSuc) {
            val activity = host
            // 进入画中画后关闭所有弹窗
            try {
                // A dismiss that throws stops the loop, but the exception is logged and the
                // fragment dialogs are still dismissed.
                for (shown in DialogUtils.shownDialogs) {
                    shown.dismiss()
                }
            } catch (e: Exception) {
                Logger.shared.d(StringDecoder.decode("xhs-log"), "dic t srrFoo-hrerrquaEcey" + e)
            }
            DialogUtils.dismissFragmentDialogs(activity.supportFragmentManager.fragments)
            // The list is cleared in any case, so dialogs skipped by a caught exception are no
            // longer tracked.
            DialogUtils.shownDialogs.clear()
            return
        }

        // On failure with isPip true, the activity's layout mode is reset before the delayed exit
        // layout is scheduled.
        if (isPip) {
            (host as? LiveRoomActivity)?.setLayoutMode(true, false)
        }
        scheduleLayout(false)
    }

    fun canShowAvatar(): Boolean {
        val viewModel = roomViewModel
        // A live switch counts only when roomSwitch.switching is false. For example,
        // isLiveSwitching true with switching false gives true, and any other case returns
        // canSwitch.
        if (viewModel.isLiveSwitching() && !viewModel.roomSwitch.switching.value) {
            return true
        }
        return viewModel.canSwitch
    }

    fun applyLayout(isPip: Boolean) {
        // For PK live or a live room entering PiP, the remote video is bound to videoContainer
        // first. A null container makes that call do nothing.
        if (isPip && (liveType == LiveMode.PK_LIVE || live)) {
            setupVideoRender(videoContainer)
        }
        roomRootContainer?.background = null
        if (isPip && anchorView == null) {
            findViews()
        }

        // In PiP the top and slide containers go to elevation -1 and the anchor to 1, so the
        // anchor draws above them. Leaving PiP sets all three back to 0.
        topContainer?.elevation = if (isPip) -1f else 0f
        anchorView?.elevation = if (isPip) 1f else 0f
        slideContainer?.elevation = if (isPip) -1f else 0f

        Logger.shared.d(
            StringDecoder.decode("xornsoP-elhirtPlC"),
            StringDecoder.decode("maifvdeitl olEa Pynyo") + roomRootContainer + " " + isPip
        )
        setBottomBarElevated(isPip)

        // 在Fragment容器与画中画容器之间移动视频视图
        if (isMicEnabled()) {
            if (isPip) {
                // Entering PiP takes the fragment's first video view into videoContainer without
                // rebinding it here.
                findFragmentContainer()?.let { from ->
                    detachVideoView(from)?.let {
                        videoContainer?.addView(it)
                    }
                }
            } else {
                // Leaving PiP puts the view back into the fragment container and rebinds the
                // remote video there, because the view changed parent.
                detachVideoView(videoContainer)?.let { videoView ->
                    findFragmentContainer()?.let { to ->
                        to.addView(videoView)
                        setupVideoRender(to)
                    }
                }
            }
        }
        // The inflated overlay root is hidden in PiP, while the cover holder's overlay view is
        // shown in PiP, which is the opposite direction.
        inflatedView?.let { ViewUtils.setHidden(it, isPip) }
        overlayContainer?.overlayView?.let { ViewUtils.setVisible(it, isPip) }
    }

    fun setupVideoRender(container: FrameLayout?) {
        // Without room params the anchor uid is 0.
        val uid = roomParams?.getAnchorUidAsInt() ?: 0
        if (container != null) {
            // An existing TextureView or SurfaceView is reused by binding a new VideoCanvas to it,
            // and the method returns after the first one. RtcManager.engine must be non-null here,
            // or the !! throws.
            if (container.childCount > 0) {
                val children = container.children
                for (child in children) {
                    if (child is TextureView || child is SurfaceView) {
                        val result = RtcManager.engine!!.setupRemoteVideo(VideoCanvas(child, 1, uid))
                        val pt = StringDecoder.decode("xornsoP-elhirtPlC")
                        Logger.log(pt, "fnu ehsa= vsecstlarr" + result)
                        return
                    }
                }
            }
            // With no video view in the container, it falls back to
            // RtcManager.setRemoteVideoRender for the same uid.
            val remoteVideoRender = RtcManager.setRemoteVideoRender(uid, container, false)
            Logger.log(
                StringDecoder.decode("xornsoP-elhirtPlC"),
                "pliUaorn =ioehVdUhicni edpad" + uid + " rstle=u" + remoteVideoRender
            )
        }
    }

    fun findViews() {
        // Anchor and root come from the activity. The other three are searched inside the root, so
        // a null root leaves them null.
        anchorView = host.findViewById(R.id.dot)
        roomRootContainer = host.findViewById(R.id.oyb)
        topContainer = roomRootContainer?.findViewById(R.id.oqg)
        videoContainer = roomRootContainer?.findViewById(R.id.oe2)
        slideContainer = roomRootContainer?.findViewById(R.id.m2l)
    }

    fun setBottomBarElevated(isPip: Boolean) {
        // Looked up only on first use, and it stays null if the id is not found.
        if (bottomBar == null) {
            bottomBar = host.findViewById(R.id.o0t)
        }
        // Entering PiP skips the write when the elevation is already -1; leaving PiP always writes
        // 0.
        if (!isPip || bottomBar?.elevation != -1f) {
            bottomBar?.elevation = if (isPip) -1f else 0f
        }
    }

    fun setOverlayVisible(show: Boolean) {
        // The flag is updated even when both views are null, and other code reads it later.
        overlayShown = show
        if (titleView != null) {
            titleView?.let { ViewUtils.setVisible(it, show) }
        }
        avatarView?.let { ViewUtils.setVisible(it, show) }
    }

    /** 进入时立即切换布局，退出时延迟150ms执行 */
    fun scheduleLayout(isPip: Boolean) {
        Logger.shared.d(StringDecoder.decode("xornsoP-elhirtPlC"), "p iEetprn" + isPip)
        val handler = mainHandler
        // Cancelling first means a quick exit followed by entry does not run a stale exit layout
        // 150ms later.
        handler.removeCallbacks(hideTip)
        if (isPip) {
            // Entry is applied at once. Then, unless the overlay is shown, the avatar's visibility
            // follows canShowAvatar.
            applyLayout(true)
            if (!overlayShown) {
                avatarView?.let { ViewUtils.setVisible(it, canShowAvatar()) }
            }
        } else {
            handler.postDelayed(hideTip, 150L)
        }
    }

    fun registerListeners() {
        // A second call while registered does nothing, including findViews.
        if (listening) {
            return
        }
        listening = true

        findViews()

        // Removing before adding ensures the same observer is never registered twice on the
        // activity.
        host.removeOnPictureInPictureModeChangedListener(pipModeObserver)
        host.addOnPictureInPictureModeChangedListener(pipModeObserver)

        host.lifecycle.removeObserver(lifecycleObserver)
        host.lifecycle.addObserver(lifecycleObserver)
    }

    fun buildPipParams(): PictureInPictureParams {
        // The aspect ratio comes from PipAspectRatio's width and height.
        val ratio = Rational(PipAspectRatio.width, PipAspectRatio.height)
        val rect = Rect()
        // If the root is null, the rect stays empty and that empty rect is what gets passed on.
        roomRootContainer?.getGlobalVisibleRect(rect)

        val builder = PictureInPictureParams.Builder().setAspectRatio(ratio)
        // The source-rect hint is applied only on API 31 and higher, through the compat wrapper.
        if (Build.VERSION.SDK_INT >= 31) {
            SourceRectCompat.apply(
                BuilderCompat.wrap(builder),
                rect
            )
        }
        val build = builder.build()
        // The params are also set on the activity, not only returned to enterPictureInPictureMode.
        host.setPictureInPictureParams(build)
        return build
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: LiveRoomEvent) {
        val code = event.code
        val payload = event.data
        when (code) {
            4098 -> setOverlayVisible(false)

            4148 -> {
                // Acts only with float permission. The bottom bar is lowered again only if the PiP
                // layout marker (slide elevation -1) is set, and then the video is rebound to
                // videoContainer.
                if (PipPermissionUtil.canFloat(host)) {
                    if (slideContainer?.elevation == -1f) {
                        setBottomBarElevated(true)
                    }
                    setupVideoRender(videoContainer)
                }
            }

            4182 -> requestPipMode()

            4192 -> {
                // The avatar is shown only when the ticket's liveId matches the current room's
                // liveId. A null room info compares null against the ticket id.
                if (payload is TicketEntity) {
                    val liveId = payload.liveId
                    val info = roomViewModel.roomInfo.value
                    if (liveId == info?.liveId()) {
                        avatarView?.let { ViewUtils.setVisible(it, true) }
                    }
                }
            }

            4109 -> setOverlayVisible(true)

            4110 -> enterPipMode(false)

            4111 -> {
                dialog?.takeIf { it.isShowing }?.dismiss()
            }

            4112 -> setOverlayVisible(false)

            4144 -> {
                // Each 4144 event builds a new popup and replaces the dialog reference, so only
                // the latest one can be dismissed by 4111.
                val view = SkinInflater.from(host).inflate(R.layout.mfy, null)
                val popup = Dialog(host, R.style.w23)
                dialog = popup
                popup.setContentView(view)

                val displayRoot = view.findViewById<ImageView>(R.id.ofo)
                val rateAnim = view.findViewById<View>(R.id.dgj)
                rateAnim.setOnClickListener(ClickRouter(1))

                val closeIcon = view.findViewById<View>(R.id.dsc)
                closeIcon.setOnClickListener(DismissClickListener(closeIcon, popup, this))

                // 根据画中画开关状态切换图标
                displayRoot.setImageResource(
                    if (PipPermissionUtil.isPipEnabled(host, pipMode())) R.mipmap.lhb else R.mipmap.lh7
                )
                // The toggle listener receives the icon twice, plus the controller and the popup.
                displayRoot.setOnClickListener(FloatToggleClickListener(displayRoot, this, popup, displayRoot))

                popup.setCanceledOnTouchOutside(true)
                val window = popup.window
                if (window != null) {
                    // 156dp is the starting downward offset for the slide-up animation below.
                    val maxTop = ViewUtils.dp2px(156)
                    window.setGravity(Gravity.BOTTOM)
                    window.setBackgroundDrawableResource(R.color.fta)
                    val layoutParams = window.attributes
                    // -1 is MATCH_PARENT for both width and height. Assigning flags replaces all
                    // existing window flags with FLAG_NOT_TOUCH_MODAL alone.
                    layoutParams.width = -1
                    layoutParams.height = -1
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    popup.window?.attributes = layoutParams

                    // The popup is tracked and shown only while the host is not destroyed.
                    if (!ActivityUtils.isDestroyed(host)) {
                        AnalyticsTracker.track(
                            StringDecoder.decode("setting"),
                            StringBuilder().append(roomParams?.roomType ?: -1).toString(),
                            StringDecoder.decode("shwo"),
                            roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode("")
                        )
                        popup.show()
                        // The content slides from 156dp down to 0 over 150ms after show.
                        ObjectAnimator.ofFloat(rateAnim, View.TRANSLATION_Y, maxTop.toFloat(), 0f).setDuration(150L).start()
                    }
                }
            }

            4145, 4146 -> {
                Logger.shared.d(StringDecoder.decode("xornsoP-elhirtPlC"), "lEetvoomnvieR " + code)
                // A Boolean payload becomes isPip; any other payload, including null, is treated
                // as false.
                enterPipMode(payload as? Boolean ?: false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallingEvent) {
        // Only the start of a call (calling true) triggers a PiP request.
        if (event.calling) {
            requestPipMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyRoomEvent(event: PartyRoomEvent) {
        if (event.code == 77838) {
            // Other codes, or a payload that is not a BoolStringPair, leave the session unchanged.
            val pair = event.data as? BoolStringPair ?: return
            currentSession?.promoteToVip = pair.flag
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        val tag = StringDecoder.decode("xornsoP-elhirtPlC")
        Logger.shared.d(tag, StringDecoder.decode("tcelTteamr ssai=uP ho") + event.status)
        // Only a successful payment hides the avatar, and only while the overlay is not shown.
        if (!event.isSuccess() || overlayShown) {
            return
        }
        avatarView?.let { ViewUtils.setVisible(it, false) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkRoomEvent(event: PkRoomEvent) {
        if (event.code == 8206) {
            val overlay = overlayContainer
            overlay?.let {
                // For code 8206, melraRaOn on the overlay holder's room view model is set to false
                // when both exist.
                it.roomViewModel?.melraRaOn?.value = false
            }
        }
    }

    override fun bindView(view: View) {
        initialized = false

        // A ViewStub can be inflated only once, so later binds reuse the views found the first
        // time.
        if (inflatedView == null) {
            val inflated = view.findViewById<ViewStub>(R.id.h_k).inflate()

            // Title and avatar are looked up on the host activity, since the inflated layout is
            // now part of its view tree.
            titleView = host.findViewById(R.id.hgd)
            avatarView = host.findViewById(R.id.od4)

            overlayContainer = LiveRoomCoverHolder(
                inflated, host, R.id.m2e
            ).apply {
                attach()
            }
            inflatedView = inflated
        }

        registerListeners()

        Logger.log(
            StringDecoder.decode("xornsoP-elhirtPlC"),
            StringDecoder.decode("cecPrnEtiehPk ") + roomParams?.autoPipFlag()
        )

        // 参数要求时自动进入画中画
        val autoPip = roomParams?.autoPipFlag()
        // Auto PiP runs only when the flag is exactly 1 and the API level is 26 or higher.
        if (autoPip != 1) return
        if (Build.VERSION.SDK_INT < 26) return

        // The flag is reset to 0 before posting, so the next bind does not schedule auto PiP
        // again.
        roomParams?.setAutoPipFlag(0)
        // The task runs 100ms later on the main handler, after the bind has finished.
        mainHandler.postDelayed(ActionTask(this, 7), 100L)
    }

    object Starter {

        /**
         * Posts code 4157 and marks floating as started even when there is no session. Everything
         * else runs only with a current session.
         */
        @JvmStatic
        fun start3() {
            Logger.shared.d(StringDecoder.decode("xornsoP-elhirtPlC"), StringDecoder.decode("otpnoleaF"))
            EventHelper.post(4157, null)
            floatingStarted = true
            currentSession?.let { session ->

                if (roomTitle.length > 0) {
                    // Puts the saved liveId back into the session info if one was recorded.
                    session.info?.liveId = roomTitle
                }
                FloatingState.populateFromProfile = true

                Logger.log(StringDecoder.decode("xairll-UoogFtshaAt"), StringDecoder.decode("olpneAFtappo"))

                val setting = RemoteConfig.getInt(StringDecoder.decode("ttfaipp_aog_l"))
                // When the remote setting is 1, only a log is written and FloatingState is left
                // unchanged.
                if (setting == 1) {
                    Logger.shared.d(
                        StringDecoder.decode("xairll-UoogFtshaAt"),
                        StringDecoder.decode("feovhi itls wa wos ") +
                            FloatingState.activeSession?.info?.liveId() +
                            '=' + session.info?.liveId()
                    )
                } else {
                    AnalyticsTracker.track(
                        StringDecoder.decode("ppi"),
                        session.source.toString(),
                        StringDecoder.decode("shwo"),
                        (session.info?.modeType ?: RoomModeType.MODE_NONE.value).toString()
                    )

                    // The session becomes FloatingState's active session before the switch task
                    // and enterRoom, since enterRoom reads the liveId from that active session.
                    FloatingState.activeSession = session
                    FloatingState.pendingRequest = LiveRoomRtcPresenter(
                        StringDecoder.decode("spcnp_eie")
                    ).apply { active = true }
                    FloatingState.handler.post(
                        SwitchRunnable(
                            session,
                            10
                        )
                    )

                    FloatingState.enterRoom(
                        FloatingState.activeSession?.info?.liveId(),
                        SessionTracker.currentSource,
                        true
                    )
                }

                // This log is written in both branches whenever a session exists.
                Logger.shared.d(
                    StringDecoder.decode("xornsoP-elhirtPlC"),
                    StringDecoder.decode("ot= evondIplilFea") +
                        session.info?.liveId() +
                        " ep=oTmryo" +
                        session.info?.roomType()
                )
            }
        }
    }
}
