/*
 * Shows per-seat "game won" bubbles over mic seats in a live room, plus an extra tip for the
 * anchor side. A won-hint event is checked against the current room and mapped from the winner's
 * uid to a mic index. The hint is then pushed onto that index's queue in the host-scoped
 * CallbackViewModel, and showWonTips plays the next queued item. Tip views are created lazily,
 * cached per mic index and positioned through getSeatPosition and placeTipsView. Other events
 * store isMicGameStart and post a RoomTask, hide tips on vacated seats, or clear every queue,
 * cached view and container child.
 */
package app.live.invite

import account.isPrivateCallEnabled
import log.api.Analytics as EventReporter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.match.AnimationUpdateListener
import app.banner4.MicGameWonAnchorTipsListener
import app.banner4.MicGameWonTipsListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.MicGameWonAnchorTipsView
import com.prirerex.lite.vibe.app.live.view.MicGameWonTipsView
import app.dialog.internal.BoundedQueue
import app.dialog.internal.MapUtil
import app.dialog.internal.ViewUtils
import display.DisplayInfo
import app.device.util.AppUtils as EnvInfo
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus as EventSubscriber
import format.AppUtils
import app.upload.model.GameStatusEvent
import app.live.ctrl.ValueBox
import app.live.ctrl.ValueBoxTwo
import app.live.model2.ConfigHolder
import app.live.model2.LiveHintInfo
import org.greenrobot.eventbus.ThreadMode
import app.model7.TaggedValueB
import app.live.base.RoomPresenter
import app.dispatch2.AppUtils as RoleUtils
import app.live.listeners.MicPositionTracker
import app.live.listeners.SessionTracker
import app.liveroom.model.NotificationCmdSuccess as RoomInfoEvent
import StringDecoder.StringDecoder
import app.dispatch3.SectionComposables as RoomTask
import android.text.TextUtils
import app.analytics4.EventBuilder as AnalyticsEvent
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import app.core4.AppResources
import app.core4.Logger
import app.viewmodel3.CallbackViewModel

/**
 * 音麦游戏获胜提示控制器
 * 管理游戏获胜效果的显示和主播提示
 */
@EventSubscriber
class MicGameWonTipsController(
    rootView: View,
    owner: LifecycleOwner,
    isAnchor: Boolean
) : RoomPresenter(rootView, owner, isAnchor) {

    /**
     * The view model comes from ViewModelProvider(host), so the per-seat queues belong to the host
     * rather than this controller. showWonTips returns at once while container is null, so
     * bindView must run before any tip can appear.
     */
    override fun bindView(rootView: View) {
        viewModel = ViewModelProvider(host).get(CallbackViewModel::class.java)
        container = rootView.findViewById(R.id.oy7)
    }

    /**
     * Created once by showWonTips and reused for later anchor tips; set back to null on the clear
     * event because the container's children are removed then.
     */
    var anchorTipsView: MicGameWonAnchorTipsView? = null
    /**
     * One tip view per mic index, reused for every win on that seat; emptied together with the
     * container on the clear event.
     */
    @JvmField
    val tipsViews = HashMap<Int, MicGameWonTipsView>()

    /**
     * When beauty mode is off, placeTipsView uses this flag to pick the vertical offset: -10dp
     * while a game runs, +12dp otherwise.
     */
    var isMicGameStart = false
    var viewModel: CallbackViewModel? = null
    var container: FrameLayout? = null

    override fun onRelease() {
        // 无需释放操作
    }

    override fun onRoomInfoUpdated(data: LiveRoomInfo) {
        // 无需处理房间信息更新
    }

    /**
     * 房间事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            4125 -> {
                // The cast throws if the event value is not a Boolean.
                isMicGameStart = event.value as Boolean
                mainHandler.post(RoomTask(this, 5))
            }
            4167 -> {
                // Pending hints are dropped first, so nothing queued survives the reset. The
                // cached views are then cleared, which makes the next showWonTips create fresh
                // views.
                viewModel?.callbacks?.clear()
                tipsViews.forEach { _, view ->
                    view.clearAnimation()
                }
                tipsViews.clear()
                anchorTipsView = null
                Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("cmcnieiRmratAeriozoiionease wlCrAna= drntM")).append(
                    container?.childCount.toString()
                ).toString())
                // Removes every child of the container, including the anchor tip view whose
                // reference was nulled above.
                container?.removeAllViews()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyGameStatusEvent(event: GameStatusEvent) {
        // Posts the same task as the start event but leaves isMicGameStart unchanged.
        mainHandler.post(RoomTask(this, 5))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomInfoEvent) {
        when (event.code) {
            8206 -> {
                // Same handling as code 4125, but the value arrives through a different event
                // type.
                isMicGameStart = event.getValue() as Boolean
                mainHandler.post(RoomTask(this, 5))
            }
        }
    }

    /**
     * 音麦房事件处理 - 隐藏已无人麦位上正在播放的提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        when (event.code) {
            77835 -> {
                // Only seats whose tip is playing and that no longer have a mic user are affected.
                // Their queue is dropped so no further tips play there.
                tipsViews.forEach { micIndex, view ->
                    if (view.isPlaying()) {
                        val hasMicAtSeat = MicPositionTracker.hasMicUser(micIndex)
                        if (!hasMicAtSeat) {
                            viewModel?.callbacks?.remove(micIndex)
                            view.visibility = View.GONE
                            val wrapper = view.container
                            // The listener is detached before cancel because Animation.cancel
                            // fires onAnimationEnd on a started animation. Without this, the
                            // listener's end handling would still run for the vacated seat.
                            wrapper.animation?.setAnimationListener(null)
                            wrapper.animation?.cancel()
                            wrapper.animation = null
                        }
                    }
                }
            }
        }
    }

    /**
     * 音麦房间事件处理（获胜提示）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: ValueBoxTwo) {
        when (event.code) {
            86023 -> {
                // Any value that is not a LiveHintInfo is ignored.
                val eventData = event.value as? LiveHintInfo ?: return
                val eventRoomId = eventData.getLiveId()

                // 确保是当前房间的事件
                if (eventRoomId != roomViewModel.roomId.value) return

                // Without the view model there is nowhere to queue the hint, so it is dropped.
                val cb = viewModel ?: return
                val holder = ConfigHolder()
                holder.config = eventData

                val showTips: (Int) -> Unit = { micIndex ->
                    showWonTips(this, micIndex)
                }
                val userId = holder.config?.getUid() ?: StringDecoder.decode("")
                // Finds the first mic user with the winner's uid, for example a winner sitting on
                // seat 3 gives 3. No match or a null micUsers list gives 0.
                val micIndex = MicPositionTracker.micUsers?.firstOrNull { it.uid == userId }?.micId ?: 0

                // 如果没有找到对应的麦位，不显示游戏获胜提示
                if (micIndex > 0) {
                    // Reuses the seat's queue or creates one with capacity 100. Storing it back is
                    // what registers a newly created queue.
                    val tarQueue = cb.callbacks[micIndex] ?: BoundedQueue<ConfigHolder>(100)
                    tarQueue.push(holder)
                    cb.callbacks[micIndex] = tarQueue

                    // If the seat's view is already playing, showWonTips returns early and this
                    // hint stays queued.
                    showTips(micIndex)
                }
            }
        }
    }

    companion object {

        /**
         * 在指定麦位上播放队列中的下一条获胜提示
         */
        @JvmStatic
        fun showWonTips(dz: MicGameWonTipsController, i: Int) {
            // showWonTips plays the next queued hint for seat i. It creates and places that seat's
            // view, then starts its entrance animation. It reports an analytics event and, when
            // the hint matches, also shows the anchor tip. It stops early when the container is
            // missing, the lifecycle is below CREATED, the activity is invalid, or the seat is
            // empty. It also stops when no position is found, the view is busy, or the queue is
            // empty.
            dz.container ?: return

            Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("p aciy=dlnimAIm")).append(i).toString())

            if (!dz.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                Logger.e(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringDecoder.decode("leiftgllcesi ayc elatel"))
                return
            }

            if (ActivityHelper.isActivityInvalid(dz.host)) {
                Logger.e(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringDecoder.decode("leiftgllcesi ayc elatel"))
                return
            }

            // An empty seat loses its whole queue, so hints queued for it are never shown.
            if (!MicPositionTracker.hasMicUser(i)) {
                Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringDecoder.decode("p  a mmni olrunAnecisyo"))
                dz.viewModel?.callbacks?.remove(i)
                return
            }

            // When no position can be found, the queue is left untouched and the hint is kept.
            val position = dz.getSeatPosition(i) ?: return

            var tipsView = dz.tipsViews[i]
            // Created on first use with a fixed 62x16dp size and cached under the seat index.
            if (tipsView == null) {
                tipsView = MicGameWonTipsView(dz.host, null).apply {
                    setTextSizeDp(9f)
                }

                val layoutParams = FrameLayout.LayoutParams(ViewAndNetUtil.dpToPxFloat(62).toInt(), ViewAndNetUtil.dpToPxFloat(16).toInt())
                dz.container?.addView(tipsView, layoutParams)
                dz.tipsViews[i] = tipsView
            }

            // Placement runs even when a tip is already playing, so the view follows the current
            // seat coordinates and isMicGameStart.
            dz.placeTipsView(i, tipsView, position)

            // Only one tip plays per seat at a time.
            if (tipsView.isPlaying()) return

            // Takes the oldest queued hint; a missing or empty queue yields null and nothing is
            // shown.
            val holder = dz.viewModel?.callbacks?.get(i)?.items?.let { if (it.isEmpty()) null else it.poll() }

            if (holder == null) return

            Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("nni=   ydlIawmibciognAemp")).append(i).append(StringDecoder.decode(" riiwc=smeTdRpa")).append(holder.config).toString())

            val startCallback = ViewPoster(dz, i)

            // Marquee content is refreshed only when the hint has a config; otherwise the view
            // keeps its earlier text.
            if (holder.config != null) {
                with(tipsView.marqueeView) {
                    setDurationMillis(1200)

                    val formattedInfo = AppUtils.formatCompactCount(holder.config?.getCoins())
                    tipsView.iconView.setImageResource(R.mipmap.l3j)
                    tipsView.container.setBackgroundResource(R.mipmap.sxh)
                    tipsView.setTextColorResource(R.color.cku)

                    val content = AppResources.getFormattedString(R.string.jqs, formattedInfo)
                    // 设置滚动文字并重新开始滚动动画
                    icon = null
                    leadingText = content
                    trailingText = null
                    scrollOffset = 0f
                    textPaint.getTextBounds(content, 0, content.length, textBounds)
                    // The previous animator is cancelled first so that only one animator drives
                    // the marquee.
                    animator?.cancel()
                    // Animates linearly from 0 to 1.4 over durationMillis, which was set to 1200ms
                    // above, after startDelayMillis.
                    val newAnimator = ValueAnimator.ofFloat(0f, 1.4f)
                    newAnimator.duration = durationMillis
                    newAnimator.interpolator = LinearInterpolator()
                    newAnimator.startDelay = startDelayMillis
                    newAnimator.addUpdateListener(AnimationUpdateListener(this, 2))
                    newAnimator.start()
                    animator = newAnimator
                    invalidate()
                }
            }

            // The view becomes visible before the entrance animation is attached to its inner
            // container and started.
            tipsView.visibility = View.VISIBLE
            val container = tipsView.container
            val animation = AnimationUtils.loadAnimation(tipsView.context, R.anim.cy).apply {
                setAnimationListener(MicGameWonTipsListener(startCallback, tipsView))
            }
            container.setAnimation(animation)
            animation.start()

            // 打点：获胜飘屏展示
            holder.config?.let { config ->
                val coinsStr = config.getCoins().toString()
                val uid = config.getUid() ?: StringDecoder.decode("")
                val action = StringDecoder.decode("shwo")
                val gameId = SessionTracker.gameId
                val source = if (TextUtils.isEmpty(gameId)) StringDecoder.decode("chta") else gameId
                val role = EnvInfo.getEnvTag()
                val userRole = SessionTracker.userRole
                val ownerId = SessionTracker.ownerId ?: StringDecoder.decode("")
                val stateCode = SessionTracker.stateCode.toString()
                val trackEvent = AnalyticsEvent(StringDecoder.decode("mic_won"))
                trackEvent.put(StringDecoder.decode("et_netcnoavi"), action)
                trackEvent.put(StringDecoder.decode("rmeeot_ohm"), source)
                trackEvent.put(StringDecoder.decode("nmeurb"), coinsStr)
                trackEvent.put(StringDecoder.decode("won_uid"), uid)
                trackEvent.put(StringDecoder.decode("roel"), role)
                trackEvent.put(StringDecoder.decode("reomorol_"), userRole)
                trackEvent.put(StringDecoder.decode("odweu_nir"), ownerId)
                trackEvent.put(StringDecoder.decode("meoeytdp_"), stateCode)
                EventReporter.report(trackEvent, false, 3)
            }
            // 主播侧飘屏
            holder.config?.let { cfg ->
                if (cfg.hasMatchingHint() && RoleUtils.isCurrentUserInterviewee()) {
                    val fromUid = cfg.getUid()
                    if (UserManager.isPrivateCallEnabled(fromUid)) return@let
                    // Created lazily with WRAP_CONTENT size and added on top of the seat tips.
                    if (dz.anchorTipsView == null) {
                        dz.anchorTipsView = MicGameWonAnchorTipsView(dz.host, null)
                        // 添加到容器中
                        dz.container?.addView(
                            dz.anchorTipsView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                    val pos = dz.getSeatPosition(i)
                    val targetView: View = dz.anchorTipsView!!
                    // The tip sits 80dp left of the seat x. Its y is the seat y minus 2dp in
                    // beauty mode, or plus 40dp otherwise. A null position counts as (0,0).
                    val baseX = (pos?.get(0) ?: 0) - ViewAndNetUtil.dpToPxFloat(80).toInt()
                    val baseY = if (dz.isBeautyEnabled()) (pos?.get(1) ?: 0) + ViewAndNetUtil.dpToPxInt(-2) else (pos?.get(1) ?: 0) + ViewAndNetUtil.dpToPxFloat(40).toInt()
                    // 先估算一个宽度用于边界夹取，避免 layout 未完成时宽度为 0
                    val estimatedWidth = if (targetView.width != 0) targetView.width else ViewAndNetUtil.dpToPxFloat(252).toInt()
                    // Keeps the tip within [0, screenWidth - width]. Example: 1080px screen at
                    // density 2 with a 252dp estimate gives 504px width and a 576px maximum. A
                    // baseX of -60 becomes 0.
                    val clampedX = when {
                        baseX < 0 -> 0f
                        baseX > (DisplayInfo.screenWidth - estimatedWidth) -> (DisplayInfo.screenWidth - estimatedWidth).toFloat()
                        else -> baseX.toFloat()
                    }
                    // 仅在改变时设置，避免无谓的重绘
                    if (targetView.x != clampedX || targetView.y != baseY.toFloat()) {
                        targetView.x = clampedX
                        targetView.y = baseY.toFloat()
                    }
                    // Beauty mode uses a third of the screen width minus 28dp of margins, floored
                    // at 0; otherwise a fixed 70dp. Example: 1080px at density 3 gives
                    // (1080-72-12)/3 = 332.
                    val smallMicWidth = if (dz.isBeautyEnabled())
                        Math.max(DisplayInfo.screenWidth - ViewAndNetUtil.dpToPxInt(12) * 2 - ViewAndNetUtil.dpToPxInt(2) * 2, 0) / 3
                    else
                        ViewAndNetUtil.dpToPxFloat(70).toInt()
                    // The icon offset depends on the seat index: beauty mode has cases for 1–6,
                    // otherwise for 1–10, and any other index gives 0. Example: beauty seat 3
                    // gives 332 × 1.5 = 498px; non-beauty seat 4 at density 3 gives 210 × 2 =
                    // 420px.
                    val offset = (
                        if (dz.isBeautyEnabled()) {
                            when (i) {
                                1, 4 -> smallMicWidth * 0.5f
                                2, 5 -> smallMicWidth * 0.6f
                                3, 6 -> smallMicWidth * 1.5f
                                else -> 0f
                            }
                        } else {
                            when (i) {
                                1, 6 -> smallMicWidth * 0.5f
                                2, 3, 7, 8 -> smallMicWidth * 1.0f
                                4, 9 -> smallMicWidth * 2.0f
                                5, 10 -> smallMicWidth * 3.0f
                                else -> 0f
                            }
                        }
                        ).toInt()
                    dz.anchorTipsView?.let { tv ->
                        val text = cfg.getWonHintMsg()
                        val endCallback = StateLogger(i, cfg)
                        tv.titleView.text = text ?: StringDecoder.decode("")
                        // The computed offset is applied as the icon's margin through
                        // ViewUtils.updateMargins.
                        ViewUtils.updateMargins(tv.iconView, offset)
                        Logger.d(StringDecoder.decode("MoTiAsmrGoapnwVhcieWeinc"),
                            StringBuilder().append(StringDecoder.decode("ucVtg=hentemoanPraiatoSAmo rnwdriiipintsA")).append(offset).toString()
                        )
                        tv.visibility = View.VISIBLE
                        // The anchor tip uses its own entrance animation, with a StateLogger end
                        // callback for this seat and config.
                        val anim = AnimationUtils.loadAnimation(tv.context, R.anim.cs).apply {
                            setAnimationListener(MicGameWonAnchorTipsListener(endCallback, tv))
                        }
                        tv.setAnimation(anim)
                        anim.start()
                    }
                }
            }
        }
    }

    /**
     * 获取麦位上提示的坐标，取不到时返回 null
     */
    fun getSeatPosition(byMicId: Int): IntArray? {
        // In beauty mode, x comes from the mic position and y from the text position. If either is
        // missing, positions are captured from the host activity and read again. Whenever both are
        // not available, the method returns null.
        if (isBeautyEnabled()) {
            var textPosition = MicPositionTracker.getTextPosition(byMicId)
            var position = MicPositionTracker.getMicPosition(byMicId)
            if (textPosition == null || position == null) {
                MicPositionTracker.capturePositions(host as? AppCompatActivity)
                textPosition = MicPositionTracker.getTextPosition(byMicId)
                position = MicPositionTracker.getMicPosition(byMicId)
                if (!AppUtils.isValidPosition(textPosition) || !AppUtils.isValidPosition(position)) {
                    Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("gomNi=idtt PaIceenomis")).append(byMicId).append(StringDecoder.decode(" ildoV nat")).toString())
                    return null
                }
            }
            if (textPosition != null && position != null) {
                // getOrElse fills a missing coordinate with 0 rather than throwing.
                return intArrayOf(position.getOrElse(0) { 0 }, textPosition.getOrElse(1) { 0 })
            }
        } else {
            // Without beauty mode, the mic position is returned as-is once present or successfully
            // recaptured.
            var position = MicPositionTracker.getMicPosition(byMicId)
            if (position == null) {
                MicPositionTracker.capturePositions(host as? AppCompatActivity)
                position = MicPositionTracker.getMicPosition(byMicId)
                if (!AppUtils.isValidPosition(position)) {
                    Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("p aciy=dlnimAIm")).append(byMicId).append(StringDecoder.decode(" ildoV nat")).toString())
                    return null
                }
            }
            return position
        }
        return null
    }

    fun placeTipsView(
        i: Int,
        iItem: MicGameWonTipsView,
        targetPosition: IntArray
    ) {
        // Shifting x by 31dp, half the 62dp view width, centres the tip on the seat x. Example:
        // target (300,500) at density 2 in beauty mode gives x 238 and y 448.
        var dpToPxFloat = targetPosition[0] - ViewAndNetUtil.dpToPxFloat(31)
        var dpToPxFloat2 = targetPosition[1] + if (isBeautyEnabled()) ViewAndNetUtil.dpToPxFloat(-26) else if (isMicGameStart) ViewAndNetUtil.dpToPxFloat(-10) else ViewAndNetUtil.dpToPxFloat(12)
        // Coordinates are written only when they differ, which avoids needless re-layout.
        if (iItem.x != dpToPxFloat || iItem.y != dpToPxFloat2) {
            iItem.x = dpToPxFloat
            iItem.y = dpToPxFloat2
        }
        Logger.d(StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt"), StringBuilder().append(StringDecoder.decode("uisitw aPcnidiptAmem=deinoVIo")).append(i).append(StringDecoder.decode(" =x")).append(dpToPxFloat).append(StringDecoder.decode(" =y")).append(dpToPxFloat2).append(StringDecoder.decode(" aidewSobroKshy=")).append(isMicGameStart).toString())
    }
}
