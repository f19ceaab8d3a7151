/*
 * Slides a lucky-gift banner in from the right, holds it, then slides it out to the left, and
 * reports the end through onAnimEnd. showGift stores the gift and room, fills the avatar and a
 * styled message, hands the text to a Glide icon target and starts the held AnimatorSet.
 * onSizeChanged builds that set from the measured width, so the enter and exit distances always
 * match the current layout. A tap on the gift icon reports the gift's room through
 * onGoClickListener, but only for gifts from another room that the viewer did not send.
 */
package com.prirerex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.message2.AnalyticsTracker
import app.image5.ImageLoader
import app.core4.Logger
import app.state6.CallStatus
import app.banner4.LuckyGiftFloatAnimListener
import app.live.notice.LuckyGiftCmd
import app.live.model2.GameEntry
import app.live.model2.ResultWrapper
import span.RoundedImageSpan
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper
import ui.DimensionUtil
import app.game.AppUtils

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.bumptech.glide.Glide

import androidx.core.content.res.ResourcesCompat

class LuckyGiftFloatAnimView : FrameLayoutWrapper {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated with attachToRoot false, so it is attached here with wrap_content
        // on both sides.
        addView(container, FrameLayout.LayoutParams(-2, -2))
        giftIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Clicks are blocked at once and the delayed re-enable below runs on every path,
                // including when no gift has been shown yet.
                giftIcon.setClickable(false)
                val gift = gift
                if (gift != null) {
                    val anchorUid = gift.anchorUid
                    // A gift from the current room gives no navigation, and neither does a
                    // self-sent gift or one with no anchor uid.
                    if (gift.liveId != liveId) {
                        if (!isFromSelf && anchorUid != null) {
                            onGoClickListener?.invoke(
                                anchorUid,
                                ResultWrapper(
                                    StringDecoder.decode("fkf_foim_ctlg_tauloyr"),
                                    GameEntry(anchorUid, gift.liveId)
                                )
                            )
                        }
                    }
                }
                // Re-enable clicks after a short delay to avoid repeated taps
                giftIcon.postDelayed({ giftIcon.setClickable(true) }, 600)
            }

        })
    }

    /**
     * Set only by showGift; until it runs, gift and liveId are null and a tap does nothing.
     */
    private var gift: LuckyGiftCmd? = null
    private var isFromSelf = false
    var onAnimEnd: (() -> Unit)? = null
    private var liveId: String? = null
    var onGoClickListener: ((String, ResultWrapper) -> Unit)? = null
    private val container: View =
        LayoutInflaterProvider.getInflater(context).inflate(
            R.layout.s9l,
            this,
            false
        )
    private val giftIcon: ImageView = container.findViewById(R.id.dh4)
    private val avatar: ImageView = container.findViewById(R.id.ivAvatar)
    @JvmField val marqueeText: MarqueeTextView = container.findViewById(R.id.hl9)
    private val descText: TextView = container.findViewById(R.id.heg)
    /**
     * These durations are read only when onSizeChanged builds the animators, so a change takes
     * effect at the next rebuild.
     */
    var enterAnimTimeMillis = 500L
    var stopTimeMillis = 1000L
    var exitTimeMillis = 500L
    /**
     * Replaced by onSizeChanged; showGift starts whichever set is held at that moment.
     */
    private var animatorSet = AnimatorSet()

    /** The running enter/stop/exit animation (the float manager cancels it when the room stops). */
    val animator: AnimatorSet get() = animatorSet

    /** The float manager's setters: durations come from its timing settings as whole milliseconds. */
    fun setEnterAnimTimeMillis(millis: Int) { enterAnimTimeMillis = millis.toLong() }
    fun setStopTimeMillis(millis: Int) { stopTimeMillis = millis.toLong() }
    fun setExitTimeMillis(millis: Int) { exitTimeMillis = millis.toLong() }

    /** Sets [onAnimEnd]; the JVM name keeps it apart from the property's own setter. */
    @JvmName("setOnAnimEndLambda")
    fun setOnAnimEnd(listener: () -> Unit) { onAnimEnd = listener }

    /** Sets [onGoClickListener]; the JVM name keeps it apart from the property's own setter. */
    @JvmName("setOnGoClickListenerLambda")
    fun setOnGoClickListener(listener: (String, ResultWrapper) -> Unit) { onGoClickListener = listener }


    /**
     * Starts at 0, so the first non-zero width always rebuilds the animation.
     */
    private var lastWidth = 0

    /**
     * Must run on the main thread, because it touches views and starts animators.
     */
    fun showGift(gift: LuckyGiftCmd, fromSelf: Boolean, liveId: String) {
        this.gift = gift
        this.isFromSelf = fromSelf
        this.liveId = liveId
        ImageLoader.loadWithPlaceholder(
            context,
            avatar,
            gift.userInfo?.avatarUrl,
            placeholderRes = R.mipmap.st_
        )

        val sb = SpannableStringBuilder()
        sb.append("${StringDecoder.decode("C!s narott")}${gift.userInfo?.nickname} ")
        // The colour covers a fixed range from offset 9 whose end grows with the nickname, so a
        // 4-character nickname colours offsets 9 to 14 and a missing one colours 9 to 10.
        sb.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.cux, null)),
            9,
            10 + (gift.userInfo?.nickname?.length ?: 0),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(
            StringDecoder.decode("wo n") +
                AppUtils.formatTwoDecimals(gift.getLuckyGiftMultiplier()) +
                StringDecoder.decode(" times(") +
                gift.displayLuckyGiftWonCoins
        )
        // The icon is drawn at 90% size, so a 40×40 drawable gets bounds of 36×36; if it is null,
        // neither the image character nor the trailing text is appended.
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.l2t, null)
        drawable?.let {
            val scaleWidth = 0.9f
            val scaleHeight = 0.9f
            drawable.setBounds(
                0,
                0,
                (it.intrinsicWidth * scaleWidth).toInt(),
                (it.intrinsicHeight * scaleHeight).toInt()
            )
            val imageSpan = RoundedImageSpan(drawable)
            sb.append(StringDecoder.decode("a"))
            sb.setSpan(
                imageSpan,
                sb.length - 1,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(StringDecoder.decode(")dsyb ngne i"))
        }
        // The copy is taken before the Glide load, so the target gets the text as built so far in
        // two separate builders.
        val sbWithPrizePrefix = SpannableStringBuilder(sb)
        // For a finishing activity, both image loads are skipped, but the banner still animates.
        if (!ActivityHelper.isFinishingOrDestroyed(context)) {
            Glide.with(context)
                .`as`(Drawable::class.java)
                .load(gift.giftIconUrl)
                .into(
                    GiftIconTarget(
                        sb,
                        this@LuckyGiftFloatAnimView,
                        gift,
                        liveId,
                        fromSelf,
                        sbWithPrizePrefix
                    )
                )

            if (!gift.backgroundUrl.isNullOrEmpty()) {
                ImageLoader.loadImageWithDefaults(
                    context,
                    giftIcon,
                    url = gift.backgroundUrl,
                    notAnimationRequestId = R.mipmap.sx3
                )
            }
        }

        this@LuckyGiftFloatAnimView.animatorSet.start()
        // Missing sender or anchor uids fall back to a decoded default, so the event is still
        // sent.
        AnalyticsTracker.sendQuadFour(
            StringDecoder.decode("shwo"),
            gift.userInfo?.uid ?: StringDecoder.decode(""),
            gift.anchorUid ?: StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        Logger.d(
            StringDecoder.decode("msm-log"),
            StringDecoder.decode("sau ht l iyrapwdi tt") + gift.userInfo?.uid +
                StringDecoder.decode(" hnUnd daaro ic") + gift.anchorUid
        )
    }

    /**
     * Stops the banner when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.cancel()
    }

    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // Android also calls onAnimationEnd after a started set is cancelled, so onAnimEnd fires
        // on detach and on a width change too.
        override fun onAnimationEnd(animation: Animator) {
            Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("oinnoamtEAnnid"))

            onAnimEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            Logger.log(StringDecoder.decode("zjf-log"), StringDecoder.decode("oiloAaanecnmCnint"))

        }

        override fun onAnimationRepeat(animation: Animator) {}

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new width needs new travel distances, so the old set is cancelled. With the same
        // width, a set that has not started is simply rebuilt.
        if (lastWidth != w) {
            animatorSet.cancel()
        } else if (animatorSet.isStarted) {
            // Its animators already fit this width, and it stays the set that cancel reaches.
            return
        }
        Logger.d(StringDecoder.decode("zjf-log"), StringDecoder.decode("iaAnrostmiitn"))


        // 入场动画（移到可视区域内）
        val enterAnim =
            ObjectAnimator.ofFloat(
                container,
                StringDecoder.decode("tilnastXnaro"),
                measuredWidth.toFloat(),
                DimensionUtil.dpToPx(12)
            ).apply {
                duration = enterAnimTimeMillis
                addListener(LuckyGiftFloatAnimListener(this@LuckyGiftFloatAnimView))
            }

        // 退出动画（移出屏幕）
        val exitAnim = ObjectAnimator.ofFloat(
            container,
            StringDecoder.decode("tilnastXnaro"),
            DimensionUtil.dpToPx(12),
            -measuredWidth.toFloat()
        ).apply {
            duration = exitTimeMillis

        }
        // A new set each time, because onSizeChanged can run many times, and the listener and the
        // animators must be registered only once.
        animatorSet = AnimatorSet()
        animatorSet.addListener(animListener)

        animatorSet.play(enterAnim)
        // With the defaults, the exit starts at 500 + 1000 = 1500 ms and ends at 2000 ms.
        animatorSet.play(exitAnim).after(enterAnimTimeMillis + stopTimeMillis)

        // The icon is 12dp narrower than the view on each side: at a width of 300 px where 12dp is
        // 36 px, it gets 228 px.
        giftIcon.layoutParams = (giftIcon.layoutParams as ConstraintLayout.LayoutParams)
            .apply { width = (measuredWidth - DimensionUtil.dpToPx(12) * 2).toInt() }
        // Recorded only after the rebuild, so the next call with this width keeps a started set.
        lastWidth = w

    }

}
