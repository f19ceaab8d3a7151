/*
 * Animates a gift icon from a start point toward a target point on screen. startMagicAnim places
 * one of two inflated images at the given screen point, or at the spot it first had, then sends a
 * message with what 100 holding the image, gift and start point after 166 ms, and schedules a
 * combo task after 50 ms. The handler takes that message, picks or creates a GiftStreamerView from
 * a growing pool, places it over the image, and runs a move-then-fade animation toward the point
 * from MicPositionTracker. Each view's animator is kept so later messages can tell which views may
 * be reused; detaching drops queued messages and hides the view.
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
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import arrays.PositionUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.GiftStreamerView
import app.banner4.ComboMagicAnimTask
import app.prefs3.AppPrefs as FeatureFlags
import java.util.concurrent.TimeUnit
import app.text.LogChain as LogBuilder
import logging.ErrorLogger
import app.live.listeners.MicPositionTracker
import app.widget.GiftStreamerDetacher
import tasks.LogHelper
import app.dispatch3.MultiTaskRunnable
import app.text.LogChain as BuilderHelper
import app.util.ViewUtil as DimensionUtils
import StringDecoder.StringDecoder
import app.dialog.internal.CountdownTimerAdapter
import app.dialog.internal.ViewUtils
import app.ui7.WeakHandler
import StringDecoder.StringDecoder.decode

/**
 * The constructor arguments go unchanged to ConstraintLayoutWrapper; the third defaults to 0
 * through the generated overloads.
 */
class SuperLuckyGiftMagicAnimView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, i: Int = 0) : ConstraintLayoutWrapper(context, attributeSet, i) {
    /**
     * The image's first laid-out x; a value of 0 in both startX and startY means no position has
     * been captured yet.
     */
    @JvmField
    var startX = 0f
    @JvmField
    var startY = 0f
    @JvmField
    var lastGift: StreamerGift? = null
    /**
     * Both images come from the same layout, each inflated into this view; the second is looked up
     * in its own copy, since the first copy's image has the same id.
     */
    @JvmField
    val firstImage: ImageView = LayoutInflaterProvider.from(context).inflate(R.layout.sgt, (this as ViewGroup), true).findViewById(R.id.h4h)
    @JvmField
    val secondImage: ImageView = LayoutInflaterProvider.from(context).inflate(R.layout.sgt, (this as ViewGroup), false).also { addView(it) }.findViewById(R.id.h4h)
    /**
     * Pool of streamer views that only grows; the handler adds a new view when no existing one can
     * be reused.
     */
    @JvmField
    val streamerViews = ArrayList<GiftStreamerView>()
    /**
     * The animator last started on each streamer view; a view with no entry, or a running
     * animator, is skipped when the handler looks for a view to reuse.
     */
    @JvmField
    val animators = HashMap<GiftStreamerView, Animator>()
    /**
     * Translation each streamer view had when it was first used; it is restored before every run
     * so each run starts from the same base.
     */
    @JvmField
    val viewOffsets = HashMap<View, PointF>()

    /**
     * Read only for logging, where a missing index counts as 1; cleared on detach.
     */
    @JvmField
    val indexCounts = HashMap<Int, Int>()

    @JvmField
    val animHandler: WeakHandler<SuperLuckyGiftMagicAnimView> = WeakHandler({ message: Message ->
        if (message.what == 100) {
            // Any message whose object is not a MicMagicAnimData is ignored.
            val obj = message.obj
            val gift = obj as? MicMagicAnimData
            if (gift != null) {
                val secondXY: IntArray? = MicPositionTracker.giftPosition
                if (FeatureFlags.isAutoPlay()) {
                    ErrorLogger.d(
                        decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                        StringBuilder().append(decode("tMxe=cvd srinariee"))
                            .append(gift.index).append(decode(" di=u"))
                            .append(gift.info?.toUid).append(decode(" edson=P"))
                            .append(secondXY).toString()
                    )
                }

                val imageView = gift.giftImageView
                val startPos = gift.startPos
                // The delayed runnable at the end is posted whenever all three values are present,
                // even when a position is invalid and no animation runs.
                if (imageView != null && startPos != null && secondXY != null) {
                    if (PositionUtils.isValid(startPos) && PositionUtils.isValid(secondXY)) {
                        // Reuse an idle streamer view whose previous animation has finished
                        var availableOperDay: GiftStreamerView? = null
                        // The first view that has a finished animator and reports idle is taken.
                        for (candidate in streamerViews) {
                            val animator = animators[candidate]
                            if (animator == null || animator.isRunning || !candidate.idle) {
                                continue
                            }
                            if (FeatureFlags.isAutoPlay()) {
                                ErrorLogger.d(
                                    decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                                    decode("fIwngselliaieedImi=tVd ") + streamerViews.size
                                )
                            }
                            availableOperDay = candidate
                            break
                        }
                        if (availableOperDay == null) {
                            availableOperDay = GiftStreamerView(getContext())
                            streamerViews.add(availableOperDay)
                        }
                        if (FeatureFlags.isAutoPlay()) {
                            ErrorLogger.d(
                                decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                                decode("fIwownggV=aieIeaiildacVCeamdmcme rehNli") + streamerViews.size
                            )
                        }
                        // The view needs an id before it joins the layout, because ConstraintSet
                        // addresses children by id.
                        if (indexOfChild(availableOperDay) == -1) {
                            if (availableOperDay.getId() == -1) {
                                availableOperDay.setId(View.generateViewId())
                            }
                            addView(availableOperDay)
                        }
                        availableOperDay.setAlpha(1.0f)
                        // Place the streamer view over the gift image
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)
                        // The streamer view gets the image's exact size, so it covers the image.
                        constraintSet.constrainWidth(availableOperDay.getId(), imageView.getWidth())

                        constraintSet.constrainHeight(availableOperDay.getId(), imageView.getHeight())

                        // In ConstraintSet, 6 is START, 3 is TOP and 0 is the parent, so the
                        // view's start and top edges are pinned to the parent with margins equal
                        // to the image's position.
                        constraintSet.connect(availableOperDay.getId(), 6, 0, 6, StringDecoder.round(imageView.getX()))

                        constraintSet.connect(availableOperDay.getId(), 3, 0, 3, StringDecoder.round(rootView.getY() + imageView.getY()))

                        constraintSet.applyTo(this)
                        // A view seen for the first time stores its current translation, and that
                        // stored value is reused on every later run.
                        val pointF = viewOffsets[availableOperDay] ?: PointF(availableOperDay.getTranslationX(), availableOperDay.getTranslationY())
                        viewOffsets[availableOperDay] = pointF
                        availableOperDay.scaleY = 1.0f
                        availableOperDay.scaleX = 1.0f
                        availableOperDay.translationX = pointF.x
                        availableOperDay.translationY = pointF.y
                        availableOperDay.setAlpha(1.0f)
                        // Offsets from the image's top-left to the target; for example a 100 by 80
                        // image at start (200, 500) and a target of (600, 300) gives x = 600 - (50
                        // + 200) = 350, and with 15 dp as 45 px, y = 300 - (80 + 500) - 45 = -325.
                        // Width / 2 is integer division.
                        val x = secondXY[0] - (imageView.getWidth() / 2 + startPos[0])
                        val y = secondXY[1] - (imageView.getHeight() + startPos[1]) - DimensionUtils.dpToPxFloat(15).toInt()
                        val tag = decode("SkgiuaeyAeMutpccVnfiimLriGw")
                        val builder = StringBuilder()
                        LogBuilder.appendPair("pa iiMmM=Agyaccxdiln", builder, x, ",d=y", y)
                        builder.append(decode(" so=ttrsPa"))
                        builder.append(startPos[0])
                        builder.append('-')
                        BuilderHelper.appendWithLabel(builder, startPos[1], " edson=P")
                        LogBuilder.appendAndLog(builder.append(secondXY[0]).append('-'), secondXY[1], ErrorLogger, tag)
                        // This lookup uses the image view as its key, so a new animator set is
                        // built only when that lookup is null.
                        var animatorSet = animators[imageView]
                        if (animatorSet == null) {
                            val valueOf: Int? = R.mipmap.lco
                            if (valueOf != null) {
                                availableOperDay.setImageResource(valueOf)
                                availableOperDay.idle = false
                                ViewUtils.show(availableOperDay)
                                // Any earlier timer on this view is cancelled first, so only the
                                // new one stays pending for it.
                                availableOperDay.countDownTimer?.cancel()
                                val detacher = GiftStreamerDetacher(availableOperDay)
                                availableOperDay.countDownTimer = CountdownTimerAdapter(300L, 1000L, detacher, null).start()
                            }
                            // Horizontal move runs linearly from the restored translation to x in
                            // 150 ms.
                            val ofFloat = ObjectAnimator.ofFloat(availableOperDay, decode("tilnastXnaro"), *floatArrayOf(availableOperDay.getTranslationX(), x.toFloat()))
                            ofFloat.setDuration(150L)
                            ofFloat.setInterpolator(LinearInterpolator())
                            // The vertical move always starts at 0 and eases in and out over 300
                            // ms, so the combined movement set lasts 300 ms.
                            val duration = ObjectAnimator.ofFloat(availableOperDay, decode("tilnastYnaro"), *floatArrayOf(0.0f, y.toFloat())).setDuration(300L)

                            duration.setInterpolator(PathInterpolator(0.5f, 0.0f, 0.5f, 1.0f))
                            val animatorSet2 = AnimatorSet()
                            animatorSet2.playTogether(*arrayOf<Animator?>(ofFloat, duration))
                            val fadeOut = ObjectAnimator.ofFloat(availableOperDay, decode("ahpal"), *floatArrayOf(1.0f, 0.0f))
                            fadeOut.setDuration(100L)
                            // The fade waits 250 ms after the movement set ends, then runs for 100
                            // ms, so the view is fully transparent about 650 ms after start.
                            fadeOut.setStartDelay(300L - 100L / 2)
                            val animatorSet1 = AnimatorSet()
                            animatorSet1.play(fadeOut).after(animatorSet2)
                            animatorSet = animatorSet1
                        }
                        // Stored so the reuse check above sees whether this view is still
                        // animating.
                        animators[availableOperDay] = animatorSet
                        animatorSet.start()
                    }
                    gift.giftImageView?.postDelayed(MultiTaskRunnable(3, this, gift), 1000L)
                }
            }
        }
    }, this)

    /**
     * Index 0 selects firstImage and any other index selects secondImage; the icon resource is set
     * on it in both cases.
     */
    fun startMagicAnim(index: Int, startPos: IntArray?, gift: StreamerGift, showIcon: Boolean) {
        var startPos = startPos
        val imageView = if (index == 0) this.firstImage else this.secondImage

        imageView.setImageResource(R.mipmap.lco)

        if (showIcon) {

            // The first position is captured only once, so later calls without a valid start point
            // fall back to where the image first sat.
            if (startX == 0.0f && startY == 0.0f) {
                startX = imageView.getX()
                startY = imageView.getY()
            }

            if (PositionUtils.isValid(startPos)) {

                val parentLocation = intArrayOf(0, 0)
                (imageView.parent as ViewGroup).getLocationOnScreen(parentLocation)
                val tag = decode("SkgiuaeyAeMutpccVnfiimLriGw")
                LogBuilder.appendAndLog(
                    StringBuilder().append(decode("smteifsroIooGiLintetangaitnapceoP= t")).append(parentLocation[0]).append('-'),
                    parentLocation[1],
                    ErrorLogger,
                    tag
                )
                // Centres the image on the screen point, relative to its parent; for start (300,
                // 900), parent at (0, 200) and a 60 by 60 image, x = 270 and y = 670.
                imageView.setX(startPos!![0].toFloat() - parentLocation[0] - imageView.getWidth() / 2)
                imageView.setY(startPos[1].toFloat() - parentLocation[1] - imageView.getHeight() / 2)
            } else {
                imageView.setX(startX)
                imageView.setY(startY)
            }

            // With showIcon set, startPos becomes the image's own top-left on screen, which the
            // handler then uses as the animation origin; without it, the caller's value is passed
            // on unchanged.
            val imageLocation = intArrayOf(0, 0)
            imageView.getLocationOnScreen(imageLocation)
            startPos = imageLocation
        }

        ViewUtils.show(imageView)

        val count = indexCounts[index] ?: 1

        val data = MicMagicAnimData()
        data.giftImageView = imageView
        data.item = gift
        data.startPos = startPos
        ErrorLogger.d(
            decode("SkgiuaeyAeMutpccVnfiimLriGw"),
            decode("tMormebe=civas dIcro") + gift.comboId + decode(" Croonetbucmr=") + gift.currentCombo +
                decode(" Croonetbucmr=") + gift.comboTotal + decode(" u1n=m") + count
        )
        val message = Message()
        message.what = 100
        message.obj = data
        // The 166 ms delay lets the image settle at its new position before the handler reads its
        // size and coordinates.
        animHandler.sendMessageDelayed(message, 166L)
        StringDecoder.schedule(50L, TimeUnit.MILLISECONDS, ComboMagicAnimTask(this, index, gift, startPos))
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token removes every pending callback and message, so no queued message starts an
        // animation after detach.
        animHandler.removeCallbacksAndMessages(null)
        val logger = ErrorLogger
        logger.d(decode("SkgiuaeyAeMutpccVnfiimLriGw"), decode("rleevgslAMaomsee"))
        indexCounts.clear()

        ViewUtils.hide(this)

        logger.d(
            LogHelper.logAndGetTag("caerl", logger, decode("SkgiuaeyAeMutpccVnfiimLriGw"), "SkgiuaeyAeMutpccVnfiimLriGw"),
            decode("oenaWtihwodeDcrodFnm")
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
