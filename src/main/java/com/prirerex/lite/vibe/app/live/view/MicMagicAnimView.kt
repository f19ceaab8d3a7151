/*
 * Queues magic gifts from the current user and from others, pops in the gift icon, and then sends
 * one delayed handler message per target user so that a streamer view flies from the icon to that
 * user's mic position. setData pushes into one of two bounded queues and calls drainQueue.
 * drainQueue takes a gift only while animating is false, asks GiftCallback.sendBatch for approval,
 * stores the combo count and calls showGift. showGift sets animating, places the icon, builds one
 * MicMagicAnimData per target and schedules replayCombo, which plays the gift again while its
 * stored count is above 1. The handler reuses idle streamer views, constrains them onto the icon
 * and plays a flight set followed by a fade-out. For the last target at count 1 it posts
 * MicMagicAnimTask after 2 s. Detaching drops pending messages, resets animating and clears the
 * queues and counts.
 */
package com.prirerex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet

import arrays.hasTwoOrMore
import app.widget.GiftStreamerDetacher
import app.dialog.internal.BoundedQueue
import app.dialog.internal.CountdownTimerAdapter
import app.dialog.internal.ViewUtils.hide
import app.dialog.internal.ViewUtils.show
import live.audit.GiftCallback
import app.ui7.WeakHandler
import app.image5.ImageLoader
import app.service.ServiceLocator
import app.core4.Logger
import app.live.listeners.MicPositionTracker
import app.prefs3.AppPrefs
import StringDecoder.StringDecoder
import app.banner4.MicMagicAnimTask
import app.user3.UserInfoRepository
import app.text.StringUtils

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.GiftStreamerView
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import StringDecoder.StringDecoder.decode

/**
 * 麦位魔法礼物动画: 自己与他人的礼物分队列排队, 每个目标用户分发一次动画.
 */
class MicMagicAnimView : ConstraintLayoutWrapper {

    /**
     * Icon view inflated from the layout. Its position and size are the origin of every streamer
     * flight, and each MicMagicAnimData carries a reference to it.
     */
    private val giftImageView: ImageView

    /**
     * Gifts from other users, in a BoundedQueue built with a limit of 99. Drained only when the
     * self queue is empty or paused.
     */
    private val otherQueue = BoundedQueue<StreamerGift>(99)
    /**
     * Gifts the current user sent. drainQueue takes these first unless paused is true.
     */
    private val selfQueue = BoundedQueue<StreamerGift>(99)

    /**
     * Resting position of the icon. It is captured on the first showGift while both values are
     * still 0, and restored whenever the sender is not on a mic.
     */
    private var startX = 0F
    private var startY = 0F
    /**
     * Set by showGift, and drainQueue starts nothing while it is true. In this class only
     * onDetachedFromWindow clears it, but it is a public JvmField, so other code can reset it too.
     */
    @JvmField var animating = false

    companion object {
        /** The first queue slot (0), as MicMagicAnimTask reads it; nothing in the tree gives another default. */
        const val DEFAULT_INDEX = 0
    }

    /** 为 true 时暂停自己发送的礼物队列 */
    var paused = false

    /**
     * Pool of streamer views. It grows by one each time no finished, idle view is found, and this
     * class never removes entries.
     */
    private val streamerViews = mutableListOf<GiftStreamerView>()
    /**
     * Last animator started for each streamer view. A view is reused only when its entry exists
     * and is not running, and its idle flag is true.
     */
    private val runningAnimators = HashMap<GiftStreamerView, Animator>()
    /**
     * First translation recorded for each streamer view. It is restored before every run, so a
     * reused view starts from its original offset instead of where its last flight ended.
     */
    private val viewPositions = hashMapOf<View, PointF>()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the layout's views become direct children, which the
        // ConstraintSet clone below relies on.
        LayoutInflaterProvider.from(context).inflate(R.layout.sgp, this, true)
        giftImageView = findViewById(R.id.d04)
    }

    /** comboId → magicAnimCount */
    private val comboCounts = HashMap<String?, Int>()

    /**
     * Handles only what == 100 messages, each carrying one target's data from showGift. Other
     * messages fall through untouched.
     */
    private val animHandler = WeakHandler<MicMagicAnimView>({ msg ->
        if (msg.what == 100) {
            val data = msg.obj as? MicMagicAnimData
            if (data != null) {
                // A null result means the target has no mic position. No flight is played, but the
                // wrap-up check below still runs.
                val micPositionData = MicPositionTracker.findMicPosition(data.info?.toUid)
                if (AppPrefs.isAutoPlay()) {
                    Logger.d(
                        decode("MAgMcacmiiin"),
                        decode("tMxe=cvd srinariee") + data.index
                                + decode(" ies=z") + data.item?.targetUserList?.size
                                + decode(" di=u") + data.info?.toUid
                                + decode(" edson=P") + micPositionData?.position
                    )
                }

                if (data.giftImageView != null && data.item != null && data.startPos != null) {
                    val giftImageView = data.giftImageView!!
                    val item = data.item!!
                    val startPos = data.startPos!!
                    val isOnMicStart = data.isOnMicStart
                    // Indexes 0 and 1 of both arrays are read below, so the flight runs only when
                    // both pass hasTwoOrMore.
                    if (micPositionData != null && startPos.hasTwoOrMore() && micPositionData.position.hasTwoOrMore()) {
                        val position = micPositionData.position!!

                        // 复用已有动画已结束且空闲的视图
                        var streamerView: GiftStreamerView? = streamerViews.firstOrNull { view ->
                            val running = runningAnimators[view]
                            val idle = view.idle
                            // A view with no recorded animator is not picked either, so only views
                            // that have already played once are reused.
                            if (running == null || running.isRunning || !idle) {
                                false
                            } else {
                                if (AppPrefs.isAutoPlay()) {
                                    Logger.d(
                                        decode("MAgMcacmiiin"),
                                        decode("fIwngselliaieedImi=tVd ") + streamerViews.size
                                    )
                                }
                                true
                            }
                        }
                        // Nothing reusable was found, so a new view is created and kept in the
                        // pool for later gifts.
                        if (streamerView == null) {
                            streamerView = GiftStreamerView(context)
                            streamerViews.add(streamerView)
                        }
                        if (AppPrefs.isAutoPlay()) {
                            Logger.d(
                                decode("MAgMcacmiiin"),
                                decode("fIwownggV=aieIeaiildacVCeamdmcme rehNli") + streamerViews.size
                            )
                        }
                        // A reused view is already a child and is not added again. ConstraintSet
                        // addresses views by id, so a missing id is generated first.
                        if (indexOfChild(streamerView) == -1) {
                            if (streamerView.id == View.NO_ID) {
                                streamerView.id = View.generateViewId()
                            }
                            addView(streamerView)
                        }
                        Logger.d(
                            decode("MAgMcacmiiin"),
                            decode("pa uiiocc=cCgditmMllinynAahM") + childCount
                        )
                        // Hidden while its constraints and translation are reset, so it does not
                        // flash at its previous spot.
                        streamerView.apply {
                            alpha = 0f
                        }
                        // 把动画视图约束到礼物图标的位置和大小
                        val constraintSet1 = ConstraintSet()
                        // The clone copies the current constraints of every child, so applyTo
                        // below changes only the streamer view's size and margins.
                        constraintSet1.clone(this@MicMagicAnimView)
                        constraintSet1.getConstraint(streamerView.id).layout.mWidth = giftImageView.width
                        constraintSet1.getConstraint(streamerView.id).layout.mHeight =
                            giftImageView.height
                        // The start margin is the icon's x, and the top margin is the root view's
                        // y plus the icon's y. StringDecoder.roundFloat turns each into the Int
                        // margin that connect takes.
                        val giftImageViewStartX = StringDecoder.roundFloat(giftImageView.x)
                        constraintSet1.connect(
                            streamerView.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            giftImageViewStartX
                        )
                        val giftImageViewStartY =
                            StringDecoder.roundFloat(this@MicMagicAnimView.rootView.y + giftImageView.y)
                        constraintSet1.connect(
                            streamerView.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            giftImageViewStartY
                        )
                        constraintSet1.applyTo(this@MicMagicAnimView)

                        var startPoint = viewPositions[streamerView]
                        if (startPoint == null) {
                            startPoint = PointF(streamerView.translationX, streamerView.translationY)
                            viewPositions[streamerView] = startPoint
                        }
                        streamerView.apply {
                            scaleX = 1f
                            scaleY = 1f
                            translationX = startPoint.x
                            translationY = startPoint.y
                            alpha = 1f
                        }
                        // Translation that centres the view on the mic: the mic coordinate minus
                        // (half the icon size plus the icon's screen origin). For example, a mic
                        // at x 540, an icon 100 wide and startPos x 200 give 540 − (50 + 200) =
                        // 290. The width is halved with integer division.
                        val endX = position[0] - (giftImageView.width / 2 + startPos[0])
                        val endY = position[1] - (giftImageView.height / 2 + startPos[1])
                        Logger.d(
                            decode("MAgMcacmiiin"),
                            decode("pa iiMmM=Agyaccxdiln") + endX
                                    + decode(",d=y") + endY
                                    + decode(" so=ttrsPa") + startPos[0] + '-' + startPos[1]
                                    + decode(" edson=P") + position[0] + '-' + position[1]
                        )

                        // When the map already holds a set under the icon view, that set is
                        // started again. Otherwise a new set is built around this streamer view.
                        var set = runningAnimators[giftImageView]
                        if (set == null) {
                            val url = item.giftInfo?.iconUrl ?: decode("")
                            if (!StringUtils.isEmpty(url)) {
                                // Only a non-empty icon URL loads the image and marks the view
                                // busy. Any older countdown is cancelled before a new 2 s timer
                                // with a GiftStreamerDetacher for this view replaces it.
                                streamerView.idle = false
                                show(streamerView)
                                ImageLoader.loadImageWithDefaults(
                                    streamerView.context,
                                    streamerView,
                                    url
                                )
                                streamerView.countDownTimer?.cancel()
                                streamerView.countDownTimer =
                                    CountdownTimerAdapter(2000L, 1000L, GiftStreamerDetacher(streamerView), null).start()
                            }
                            // A start on a mic gives 1332 ms overall and 1000 ms of x travel,
                            // otherwise 666 ms and 500 ms. X waits 180 ms, so it ends at 1180 ms
                            // or 680 ms. Y runs for the full duration.
                            val duration = if (isOnMicStart) 1332L else 666L
                            val translateDuration = duration - if (isOnMicStart) 332L else 166L
                            val set1 = AnimatorSet()
                            val scaleXAnim = ObjectAnimator.ofFloat(
                                streamerView,
                                decode("saecXl"),
                                0.8f,
                                1.0f
                            ).apply { setDuration(duration) }
                            val scaleYAnim = ObjectAnimator.ofFloat(
                                streamerView,
                                decode("saecYl"),
                                0.8f,
                                1.0f
                            ).apply { setDuration(duration) }
                            val alphaAnim =
                                ObjectAnimator.ofFloat(streamerView, decode("ahpal"), 0.7f, 1.0f)
                                    .apply { setDuration(duration) }
                            val xAnim = ObjectAnimator.ofFloat(
                                streamerView,
                                decode("tilnastXnaro"),
                                streamerView.translationX,
                                endX.toFloat()
                            ).apply {
                                startDelay = 180L
                                setDuration(translateDuration)
                            }
                            val yAnim = ObjectAnimator.ofFloat(
                                streamerView,
                                decode("tilnastYnaro"),
                                endY.toFloat()
                            ).apply { setDuration(duration) }
                            set1.playTogether(scaleXAnim, scaleYAnim, alphaAnim, xAnim, yAnim)
                            val fadeOutSet = AnimatorSet()
                            // The fade starts when the flight set ends: at 1332 ms for a start on
                            // a mic, or at 680 ms otherwise. It then waits 916 ms and fades over
                            // 500 ms, which ends at 2748 ms or 2096 ms.
                            fadeOutSet.playTogether(
                                ObjectAnimator.ofFloat(
                                    streamerView,
                                    decode("ahpal"),
                                    1.0f,
                                    0.0f
                                ).apply { startDelay = 916L; setDuration(500L) }
                            )
                            set = AnimatorSet().apply { play(fadeOutSet).after(set1) }
                        }
                        // Recorded so that the next target's lookup can tell whether this view is
                        // still running.
                        runningAnimators[streamerView] = set

                        set.start()
                    }
                    // 最后一个目标且 combo 计数为 1 时, 延迟 2 秒执行收尾任务
                    val count = comboCounts[data.item?.comboId] ?: 1
                    // This also runs when the flight was skipped, so a target without a mic
                    // position can still end the gift. A count cleared by clearQueues reads as 1
                    // here.
                    if (data.isLastAnim && count == 1) {
                        Logger.d(
                            decode("MAgMcacmiiin"),
                            decode("ctmcm=ndieoxkIohec NbA") + data.item?.comboId
                                    + decode(" mu=n") + count
                        )
                        // Posted on the icon view with this view and the count, so
                        // MicMagicAnimTask runs 2 s later on that view's message queue.
                        data.giftImageView?.postDelayed(MicMagicAnimTask(data, count, this@MicMagicAnimView), 2000L)
                    }
                }
            }
        }
    }, this)

    /**
     * Drops all pending gifts and counts, so a pending replayCombo returns at once. Neither
     * animating nor the handler's queued messages are touched here.
     */
    fun clearQueues() {
        otherQueue.clear()
        selfQueue.clear()
        comboCounts.clear()
        hide(this)
        Logger.d(
            decode("MAgMcacmiiin"),
            decode("caerl")
        )
    }

    /**
     * 播放礼物图标动画, 并为 targetUserList 中每个接收者延迟发送一条麦位动画消息.
     * isOnMicStart: 发送者在麦上时图标从其麦位起播, 动画时长更长.
     */
    private fun showGift(gift: StreamerGift) {
        // Stops drainQueue from starting another gift until animating is reset.
        animating = true

        // 加载礼物 icon
        giftImageView.apply {
            ImageLoader.loadImageWithDefaults(
                this@MicMagicAnimView.context,
                this,
                gift.giftInfo?.iconUrl ?: decode(""),
                R.mipmap.l5s
            )
            // Captured only once, because later runs move the icon and restoring needs the
            // original spot.
            if (startX == 0F && startY == 0F) {
                startX = x; startY = y
            }
        }

        // 发送者在麦上时, 图标移到其麦位中心
        val senderMicPos = MicPositionTracker.findMicPosition(gift.senderUid)
        var isOnMicStart = false
        // The mic position is in screen coordinates. Subtracting the parent's screen origin and
        // half the icon size centres the icon on the mic: a mic at x 300, a parent at 0 and a
        // width of 80 give x 260.
        if (senderMicPos?.position.hasTwoOrMore()) {
            isOnMicStart = true
            val parentLocation = intArrayOf(0, 0)
            giftImageView.parent.let { (it as ViewGroup).getLocationOnScreen(parentLocation) }
            Logger.d(
                decode("MAgMcacmiiin"),
                decode("smteifsroIooGiLintetangaitnapceoP= t") + parentLocation[0] + "-" + parentLocation[1]
            )
            giftImageView.x =
                senderMicPos!!.position!![0].toFloat() - parentLocation[0] - giftImageView.width / 2
            giftImageView.y =
                senderMicPos.position!![1].toFloat() - parentLocation[1] - giftImageView.height / 2
        } else {
            giftImageView.x = startX
            giftImageView.y = startY
        }
        // Screen location of the icon after the move. This single array becomes startPos for every
        // target of this run.
        val location: IntArray = intArrayOf(0, 0)
        giftImageView.getLocationOnScreen(location)

        // 图标缩放弹出
        val set = AnimatorSet()
        val animators = ArrayList<Animator>()
        animators.add(ObjectAnimator.ofFloat(giftImageView, decode("saecXl"), 0.8f, 1.0f).apply { setDuration(60L) })
        animators.add(ObjectAnimator.ofFloat(giftImageView, decode("saecYl"), 0.8f, 1.0f).apply { setDuration(60L) })
        set.playTogether(*animators.toTypedArray())
        set.start()
        giftImageView.visibility = View.VISIBLE

        val m = gift.targetUserList?.size ?: 0
        val combo = comboCounts[gift.comboId] ?: 1

        // 批量分发: 每个目标一条消息, 共享同一份 gift/icon/起点数据
        gift.targetUserList?.forEachIndexed { index, info ->
            val data = MicMagicAnimData().apply {
                this.index = index
                this.giftImageView = this@MicMagicAnimView.giftImageView
                this.item = gift
                this.info = info
                this.startPos = location
                this.isOnMicStart = isOnMicStart
                // For example, with 3 targets and a count of 2, the first run flags nothing. The
                // replay at count 1 flags index 2.
                this.isLastAnim = index == m - 1 && combo == 1
            }
            Logger.d(
                decode("MAgMcacmiiin"),
                decode("tMormebe=civas dIcro") + gift.comboId
                        + decode(" Croonetbucmr=") + gift.currentCombo
                        + decode(" tomobo=lTca") + gift.comboTotal
                        + decode(" u1n=m") + combo
                        + decode(" nsLsaA=mtii") + (index == m - 1)
                        + decode(" index=") + index
                        + decode(" ies=z") + m
            )
            val message = Message()
            message.what = 100
            message.obj = data
            // Delays are (index − 1) × 166 ms, so index 2 waits 166 ms and index 3 waits 332 ms.
            // Handler treats a negative delay as zero, so index 0 and index 1 both go out at once.
            animHandler.sendMessageDelayed(message, (index - 1) * 166L)
        }

        // Each run schedules its own replay check 208 ms after it starts.
        StringDecoder.runLater(208L, TimeUnit.MILLISECONDS) { replayCombo(gift) }
    }

    /**
     * Plays a combo gift once more while its stored count is above 1, counting it down, so the run
     * at count 1 flags its last target and that target's wrap-up (MicMagicAnimTask) drains the
     * queue. Runs 208 ms after each showGift; a cleared count (clearQueues) ends the replays.
     */
    private fun replayCombo(gift: StreamerGift) {
        // With magicAnimCount 3, the gift plays at 3, then at 2, then at 1 with its last target
        // flagged. The next check reads 1 and stops, so the gift plays three times in total.
        val combo = comboCounts[gift.comboId] ?: return
        if (combo > 1) {
            comboCounts[gift.comboId] = combo - 1
            showGift(gift)
        }
    }

    /** 提交一份魔法礼物到队列. 自己发的进入自己的队列. */
    @Synchronized
    fun setData(gift: StreamerGift) {
        // A gift without targets is dropped before this view is shown or any queue changes.
        if (gift.targetUserList.isNullOrEmpty()) {
            Logger.d(
                decode("MAgMcacmiiin"),
                decode("siEaltlDr ymuNOtatpse")
            )
            return
        }
        show(this)
        // This method holds the same monitor as the synchronized block in drainQueue, so a push
        // and a poll never interleave.
        if (gift.isSelf) selfQueue.push(gift) else otherQueue.push(gift)
        if (AppPrefs.isAutoPlay()) {
            Logger.d(
                decode("MAgMcacmiiin"),
                decode("sig =PDilatsyteaan") + animating
                        + decode(" yir ost=uQirieezupe") + selfQueue.list.size
                        + decode(" i ru=teQoeGmzinlueasf") + otherQueue.list.size
            )
        }
        drainQueue()
    }

    /** 未在播放时取下一个礼物: 未暂停时优先取自己的队列. */
    fun drainQueue() {
        if (AppPrefs.isAutoPlay()) {
            Logger.d(
                decode("MAgMcacmiiin"),
                decode("cPleyndyniahP Akls=gica") + animating
                        + decode(" yir ost=uQirieezupe") + selfQueue.list.size
                        + decode(" i ru=teQoeGmzinlueasf") + otherQueue.list.size
            )
        }
        // The check outside the lock is repeated inside the lock. Paused self gifts stay queued
        // while other users' gifts keep playing.
        if ((selfQueue.isNotEmpty() && !paused || otherQueue.isNotEmpty()) && !animating) {
            val gift = synchronized(this) {
                if (selfQueue.isNotEmpty() && !paused) {
                    selfQueue.list.poll()
                } else if (otherQueue.list.isEmpty()) {
                    null
                } else {
                    otherQueue.list.poll()
                }
            }
            if (gift != null) {
                if (AppPrefs.isAutoPlay()) {
                    Logger.d(
                        decode("MAgMcacmiiin"),
                        decode("pAbNca ymt=omiodxeInl") + gift.comboId
                                + decode(" Croonetbucmr=") + gift.currentCombo
                                + decode(" tomobo=lTca") + gift.comboTotal
                                + decode(" oTnG=bloitCgatsefilom") + gift.singleComboGiftTotal
                    )
                }
                val cb = ServiceLocator.get(GiftCallback::class.java)
                // When sendBatch refuses, the polled gift is discarded and the next gift is tried.
                // Each call removes one gift, so the recursion ends once the queues run dry.
                if (!cb.sendBatch(gift.senderUid ?: decode(""), gift.targetUserList)) {
                    Logger.e(
                        decode("MAgMcacmiiin"),
                        decode("cPoiddhynn Aoacb kclom ney")
                    )
                    drainQueue() // 不允许时跳过, 继续取下一个
                } else {
                    // Stored before showGift, because showGift reads this count to decide which
                    // target is last.
                    comboCounts[gift.comboId] = gift.magicAnimCount
                    if (!gift.targetUserList.isNullOrEmpty()) {
                        ServiceLocator.get(GiftCallback::class.java).bindView(this)
                    }
                    showGift(gift)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every pending target message and callback of animHandler. Runnables posted on
        // the icon view or through runLater are not removed by this call.
        animHandler.removeCallbacksAndMessages(null)
        // The removed messages may include the last target's, whose wrap-up would end this gift, so
        // the gift is marked finished here and later gifts can play.
        animating = false
        // 清空队列
        Logger.d(decode("MAgMcacmiiin"), decode("rleevgslAMaomsee"))
        clearQueues()
        Logger.d(decode("MAgMcacmiiin"), decode("oenaWtihwodeDcrodFnm"))
    }
}
