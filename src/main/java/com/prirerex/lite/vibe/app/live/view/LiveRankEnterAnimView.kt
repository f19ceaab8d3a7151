/*
 * Plays queued entrance announcements for live-room users, one at a time, over the layout inflated
 * here. showNext takes the next UserProfile6 from pendingQueue and skips a uid shown too recently.
 * show then starts up to two parts. One is a banner that slides the container through animatorSet,
 * loaded as a PNG image or as an effect. The other is a top effect on topEffect. The queue
 * advances only after both parts finish: animListener and effectListener each set one of the two
 * flags and call showNext, and show presets the flag of any part the entry lacks. bindRankText
 * fills the banner text with icon spans, some of which load asynchronously.
 */
package com.prirerex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.fI
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.RequestBuilder
import app.core4.AppResources
import app.core4.LevelIcons
import app.core4.Logger as LogModule
import app.user.UserChecks
import app.image5.ImageLoader
import app.dialog.internal.ViewUtils
import imageload.Transition as LoadTransition
import app.prefs3.AppPrefs
import app.live.RankIconHelper
import app.live.model2.UserProfile6
import app.res.ResourceDrawables
import span.RoundedImageSpan
import StringDecoder.StringDecoder as StringDecoder2
import app.target.ImageLoadTargetBase
import com.bumptech.glide.request.transition.Transition
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import java.util.LinkedList

/**
 * Adding to pendingQueue plays nothing by itself; showNext has to be called to start, and after
 * that each finished entry calls it again.
 */
class LiveRankEnterAnimView : FrameLayoutWrapper {

    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        this.inflatedView = LayoutInflaterProvider.getInflater(context).inflate(R.layout.s9u, this, true)
        this.container = inflatedView.findViewById(R.id.dcd)
        this.topEffect = inflatedView.findViewById(R.id.d71)
        this.effectView = inflatedView.findViewById(R.id.dhb)
        this.imageView = inflatedView.findViewById(R.id.dh6)
        this.infoText = inflatedView.findViewById(R.id.haw)
        this.badgeView = inflatedView.findViewById(R.id.d7_)
        LogModule.instance.d(StringDecoder2.decode("dq-view"), StringDecoder2.decode("r=oteiowV") + getRootView())
        // The container stays gone until show makes it visible, so nothing appears before the
        // first entry.
        ViewAndNetUtil.setVisibleOrGone(this.container, false)
        ViewAndNetUtil.setVisibleOrGone(this.inflatedView, true)
        this.shownTimes.clear()
    }

    lateinit var inflatedView: View
    lateinit var container: ConstraintLayout
    lateinit var topEffect: AnimEffectView
    lateinit var effectView: AnimEffectView
    lateinit var imageView: ImageView
    lateinit var infoText: TextView
    lateinit var badgeView: AnimEffectView
    @JvmField
    val pendingQueue = LinkedList<UserProfile6>()
    @JvmField
    val animatorSet = AnimatorSet()
    /**
     * Maps a uid, which may be null, to the wall-clock time in seconds when show last played it;
     * showNext uses it for the repeat interval.
     */
    val shownTimes = HashMap<String?, Int>()

    @JvmField
    var animating = false
    /**
     * Set when the top effect has finished, or when the entry has none. It is one half of the
     * advance condition.
     */
    var exitRequested = false
    /**
     * Set when the slide timeline has ended, or when the entry has no banner. It is the other half
     * of the advance condition.
     */
    var animationEnded = false
    @JvmField
    var current: UserProfile6? = null
    /**
     * Kept so that later size changes can retarget the width-dependent animators instead of adding
     * new ones to animatorSet.
     */
    private var slideIn: ObjectAnimator? = null
    private var slideOut: ObjectAnimator? = null

    val animListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            fI.appendFlagAndLog(
                StringBuilder().apply {
                    append(StringDecoder2.decode("oisF=oaii inistnArnAandndemnmiEhC"))
                    fI.appendFlagAndLabel(this, exitRequested, " AseisFLil=hmindeveni")
                },
                animationEnded, LogModule.instance, StringDecoder2.decode("LEmRAvreikwVetnenaini")
            )
            // Hiding the container and stopping the banner effect here is what removes the banner
            // when its timeline ends.
            ViewAndNetUtil.setVisibleOrGone(this@LiveRankEnterAnimView.container, false)
            this@LiveRankEnterAnimView.effectView.stopAnimation()
            this@LiveRankEnterAnimView.animationEnded = true
            this@LiveRankEnterAnimView.animating = false
            // The queue advances only after both this end callback and topEffect's onClear have
            // fired, or show preset the flag of the one the entry lacks. Whichever arrives second
            // calls showNext: onClear checks animationEnded, and
            // this checks exitRequested.
            if (this@LiveRankEnterAnimView.exitRequested) {
                this@LiveRankEnterAnimView.showNext()
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    }

    val effectListener = object : AnimEffectView.AnimListener {
        override fun onLoadStart() {}
        override fun onLoadReady() {
            // onLoadReady can fire after detach has cleared current, in which case nothing is
            // drawn.
            val entry = this@LiveRankEnterAnimView.current
            if (entry != null) {
                // The badge shows only for entries with rank info, and it is hidden otherwise so a
                // previous entry's badge does not remain.
                ViewAndNetUtil.setVisibleOrGone(this@LiveRankEnterAnimView.badgeView, entry.entryCarRankInfo != null)
                val rank = entry.entryCarRankInfo
                if (rank != null) {
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
                    val layerLoadSuccess2 = TextPaint(1).apply {
                        color = -1
                        textSize = 25.0f
                    }
                    val view = this@LiveRankEnterAnimView.badgeView
                    val effectUrl = entry.entryCarBannerUrl
                    // The effect key is the banner URL's hash as text, or "0" when there is no
                    // URL.
                    val str = (effectUrl?.hashCode() ?: 0).toString()
                    val str2 = entry.entryCarBannerUrl
                    val items = arrayOfNulls<AnimEffectView.ImageSource>(3)
                    val str3 = entry.avatarUrl
                    // Layer sources are matched by the decoded keys; the avatar falls back to
                    // R.mipmap.st_ when the entry has no avatar URL.
                    items[0] = AnimEffectView.UrlImageSource(
                        StringDecoder2.decode("tx"),
                        str3 ?: StringDecoder2.decode(""),
                        R.mipmap.st_, true
                    )
                    items[1] = AnimEffectView.UrlImageSource(
                        StringDecoder2.decode("lv"),
                        LevelIcons.getLevelIconUrl(entry.displayLevel, entry.isSpecialUserType),
                        0, false
                    )
                    items[2] = AnimEffectView.TextItem(
                        StringDecoder2.decode("txte"),
                        "${rank.date} ${rank.rankName}${StringDecoder2.decode(" TPO")}" +
                        "${rank.rank} ${entry.nickname}${StringDecoder2.decode(" tjeno  dhoiorem")}",
                        layerLoadSuccess2, Layout.Alignment.ALIGN_NORMAL, 1
                    )
                    // requireNoNulls holds because all three slots are filled just above.
                    view.loadAnimation(1, str, str2, false, *items.requireNoNulls())
                }
            }
        }

        override fun onClear() {
            // The flag is set before the check, so the condition below reduces to animationEnded.
            this@LiveRankEnterAnimView.exitRequested = true
            fI.appendFlagAndLog(
                StringBuilder().apply {
                    append(StringDecoder2.decode("ciomsF=sAeAhmntianordeliimnnCneiAer tmiresLnaC ip"))
                    fI.appendFlagAndLabel(this, this@LiveRankEnterAnimView.exitRequested, " AseisFLil=hmindeveni")
                },
                animationEnded, LogModule.instance, StringDecoder2.decode("LEmRAvreikwVetnenaini")
            )
            if (this@LiveRankEnterAnimView.exitRequested && animationEnded) {
                // Needed when the entry has a car effect but no banner: no slide ends, so
                // animating would otherwise stay true and showNext would return forever.
                this@LiveRankEnterAnimView.animating = false
                showNext()
            }
        }

        override fun onError() {}
    }

    override fun onDetachedFromWindow() {
        // Clearing the queue before cancel matters. A cancel of a running AnimatorSet calls
        // onAnimationEnd, whose showNext then finds the queue empty.
        super.onDetachedFromWindow()
        pendingQueue.clear()
        animatorSet.cancel()
        current = null
    }

    override fun onSizeChanged(i: Int, i2: Int, i3: Int, i4: Int) {
        super.onSizeChanged(i, i2, i3, i4)
        // The timeline is updated for the new width, because its start and end offsets come from
        // measuredWidth.
        animatorSet.cancel()
        val measuredWidth = measuredWidth.toFloat()
        val slideIn = this.slideIn
        val slideOut = this.slideOut
        if (slideIn != null && slideOut != null) {
            // Only the two outer animators depend on width; the middle nudge from 0 to -20 stays
            // the same.
            slideIn.setFloatValues(measuredWidth, 0.0f)
            slideOut.setFloatValues(-20.0f, -measuredWidth)
            return
        }
        val container = this.container
        // Timeline for a width of 1080: slide in from 1080 to 0 over 200 ms. The nudge to -20
        // starts at 1100 ms and ends at 1550 ms. Slide out from -20 to -1080 then ends at about
        // 1750 ms, and onAnimationEnd follows.
        val ofFloat = ObjectAnimator.ofFloat(container, StringDecoder2.decode("tilnastXnaro"), measuredWidth, 0.0f).apply { duration = 200L }
        val createFloatAnimator4 = ObjectAnimator.ofFloat(container, StringDecoder2.decode("tilnastXnaro"), 0.0f, -20.0f).apply { duration = 450L }
        val ofFloat2 = ObjectAnimator.ofFloat(container, StringDecoder2.decode("tilnastXnaro"), -20.0f, -this.measuredWidth.toFloat()).apply { duration = 200L }
        animatorSet.play(ofFloat)
        animatorSet.play(createFloatAnimator4).after(1100L)
        animatorSet.play(ofFloat2).after(createFloatAnimator4)
        // Built only once, because later calls return early, so listeners are never added twice.
        animatorSet.addListener(animListener)
        this.slideIn = ofFloat
        this.slideOut = ofFloat2
        // The top-effect listener is attached here rather than in the constructor, so it exists
        // only once the view has a size.
        topEffect.setListener(effectListener)
    }

    fun setScale(f: Float) {
        this.container.setScaleX(f)
        this.container.setScaleY(f)
        // The container and the badge are scaled by the same factor, about the views' default
        // pivot, so they stay in proportion.
        ViewUtils.setMarginsDp(this.container, ViewAndNetUtil.dpToPxFloat(-12).toInt(), null, null, 14)
        this.badgeView.setScaleX(f)
        this.badgeView.setScaleY(f)
        LogModule.instance.d(StringDecoder2.decode("LEmRAvreikwVetnenaini"), StringDecoder2.decode("s talS=eeacscle") + f)
    }

    fun showNext() {
        if (animating) {
            return
        }
        // poll returns null on an empty queue, and the chain of calls stops there.
        val entry = pendingQueue.poll()
        if (entry != null) {
            val shownTimes = this.shownTimes
            val uid = entry.uid
            if (shownTimes.containsKey(uid)) {
                val intTag = shownTimes[uid] ?: 0
                // The repeat interval in seconds comes from preferences. Its default of 0 lets
                // every repeat through, because the difference in seconds is never negative.
                val lv1 = AppPrefs.prefs.getInt(StringDecoder2.decode("uets_elcre_sldcff_nveoee"), 0)
                val currentSeconds = (System.currentTimeMillis() / 1000).toInt()
                // An entry shown again within the configured interval is skipped unless the check lets it through.
                if (currentSeconds - intTag >= lv1 || UserChecks.isSelf(UserManager.instance, uid)) {
                    show(entry)
                } else {
                    showNext()
                }
            } else {
                show(entry)
            }
        }
    }

    fun show(item: UserProfile6) {
        // The time is recorded when the entry starts, not when it ends, so the interval counts
        // from the start of the previous showing.
        shownTimes[item.uid] = (System.currentTimeMillis() / 1000).toInt()
        this.animating = true
        this.current = item
        // Each shown entry needs its own onAnimationEnd and onClear. Without a banner no slide
        // runs, and without the top effect no onClear comes, so that flag starts already set.
        animationEnded = !item.dressEntryBanner
        exitRequested = !item.dressEntryCar
        ViewAndNetUtil.setVisibleOrGone(this.container, true)
        if (item.dressEntryBanner) {
            // A PNG banner goes to imageView. Any other type goes to effectView, and the unused
            // view is hidden.
            val z = item.entryBannerRscType == "png"
            val view = effectView
            if (z) {
                ViewAndNetUtil.setVisibleOrGone(view, false)
                ViewAndNetUtil.setVisibleOrGone(imageView, true)
                ImageLoader.loadImageWithDefaults(
                    context, imageView, item.entryBannerRscUrl, null,
                    { request: RequestBuilder<Drawable> -> request.skipMemoryCache(true) },
                    object : ImageLoader.ImageLoadListener {
                        override fun onLoadError(e: GlideException?) {
                            // The slide starts on error as well, so a failed banner load still
                            // ends in onAnimationEnd and the queue is not stuck.
                            bindRankText(infoText, item)
                            animatorSet.start()
                        }
                        override fun onResourceReady2(drawable: Drawable?, source: com.bumptech.glide.load.DataSource?) {
                            bindRankText(infoText, item)
                            animatorSet.start()
                        }
                        override fun onLoadStarted() {}
                    },
                    null, 72
                )
            } else {
                ViewAndNetUtil.setVisibleOrGone(view, true)
                ViewAndNetUtil.setVisibleOrGone(imageView, false)
                val str = item.entryBannerId ?: StringDecoder2.decode("")
                // A null banner id falls back to the decoded default. This path does not wait for
                // the effect, so the slide starts right away.
                AnimEffectView.startLoad(view, 1, str, item.entryBannerRscUrl)
                bindRankText(infoText, item)
                animatorSet.start()
            }
        }
        LogModule.instance.d(StringDecoder2.decode("LEmRAvreikwVetnenaini"), StringDecoder2.decode("piClof=y rana") + item)
        // Without this flag the entry does not wait for the top effect. With no banner either,
        // nothing plays, so animating is cleared and the next entry is taken at once.
        if (item.dressEntryCar) {
            val str2 = item.entryCarId ?: StringDecoder2.decode("")
            AnimEffectView.startLoad(topEffect, 2, str2, item.entryCarRscUrl)
        } else if (!item.dressEntryBanner) {
            animating = false
            showNext()
        }
    }

    companion object {
        @JvmStatic
        fun bindRankText(textView: TextView, item: UserProfile6) {
            // A destroyed activity gets no text and no image loads started against its views.
            if (ActivityHelper.isActivityDestroyed(textView.context)) {
                return
            }
            val spannable = SpannableStringBuilder()
            // Each returned value is used below as a drawable resource id; a uid of null falls
            // back to the decoded default.
            val rankIcons = RankIconHelper.parseRankIcons(item.uid ?: StringDecoder2.decode(""))
            var cursor = 0
            val badge = item.memberInfo
            val memberIcon = badge?.memberIcon
            if (memberIcon != null) {
                // Placeholder for the member icon. SpanImageTarget puts its span on positions 0 to
                // 1 once the image arrives, so the cursor skips 2.
                spannable.append(StringDecoder2.decode("  "))
                Glide.with(textView)
                    .`as`(Drawable::class.java)
                    .load(memberIcon)
                    .into(SpanImageTarget(textView, spannable))
                cursor += 2
            }
            // Example with a member icon and two rank icons: the rank spans cover 2 to 3 and 4 to
            // 5, the level span covers 6 to 7, and the cursor ends at 7.
            for (rank in rankIcons) {
                val levelIcon = rank.toInt()
                val drawable = ResourceDrawables.Compat.getDrawable(textView.resources, levelIcon, null)
                // An id with no drawable is skipped without moving the cursor, so later spans keep
                // their offsets.
                if (drawable != null) {
                    // Rank icons are drawn at 66% of their size; for example, 60 by 30 becomes 39
                    // by 19 after truncation.
                    drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.66f).toInt(), (drawable.intrinsicHeight * 0.66f).toInt())
                    val roundedSpan = RoundedImageSpan(drawable)
                    spannable.append(StringDecoder2.decode("a "))
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not
                    // join the span.
                    spannable.setSpan(roundedSpan, cursor, cursor + 1, 33)
                    cursor += 2
                }
            }
            val iconRes = LevelIcons.getLevelIcon(item.displayLevel, item.isSpecialUserType)
            if (iconRes != null) {
                iconRes.setBounds(0, 0, iconRes.intrinsicWidth, iconRes.intrinsicHeight)
                val roundedSpan2 = RoundedImageSpan(iconRes)
                spannable.append(StringDecoder2.decode("a"))
                val cursor2 = cursor + 1
                spannable.setSpan(roundedSpan2, cursor, cursor2, 33)
                cursor = cursor2
            }
            item.intimacyRelationInfo?.let {
                val icon = it.icon
                if (icon != null) {
                    // The span positions are fixed now, before the load, because the builder grows
                    // by the final append before the image can arrive.
                    val cursor3 = cursor + 1
                    spannable.append(StringDecoder2.decode(" "))
                    val cursor4 = cursor + 2
                    spannable.append(StringDecoder2.decode("_ "))
                    Glide.with(textView)
                        .`as`(Drawable::class.java)
                        .load(icon)
                        .into(object : ImageLoadTargetBase<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                val drawable = resource as Drawable
                                if (!ActivityHelper.isActivityDestroyed(textView.context)) {
                                    drawable.setBounds(0, 0,
                                        ViewAndNetUtil.dpToPxInt(25),
                                        ViewAndNetUtil.dpToPxInt(12))
                                    val roundedSpan = RoundedImageSpan(drawable)
                                    spannable.setSpan(roundedSpan, cursor3, cursor4, 33)
                                    // As in SpanImageTarget, an earlier bind's builder is not shown.
                                    if (textView.text.toString() == spannable.toString()) {
                                        textView.text = spannable
                                    }
                                }
                            }

                            override fun onLoadCleared(drawable: Drawable?) {}
                        })
                }
            }
            spannable.append(" " + item.nickname + " " + AppResources.getString(R.string.qp0))
            // Shown now with text and local icons; spans that load later are added to this same
            // builder and shown again if it is still the current text.
            textView.text = spannable
        }
    }

    /**
     * Target for the member icon started in bindRankText. It fills the placeholder at position 0
     * in the builder it was given.
     */
    class SpanImageTarget(
        val textView: TextView,
        val spanBuilder: SpannableStringBuilder
    ) : ImageLoadTargetBase<Drawable>() {

        private val DRAWABLE_WIDTH: Int = 12
        private val DRAWABLE_HEIGHT: Int = 12

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val drawable = resource as Drawable
            if (!ActivityHelper.isActivityDestroyed(this.textView.context)) {
                // The member icon is drawn at a fixed 12 by 12 dp, whatever its source size.
                drawable.setBounds(0, 0,
                    ViewAndNetUtil.dpToPxInt(DRAWABLE_WIDTH),
                    ViewAndNetUtil.dpToPxInt(DRAWABLE_HEIGHT))
                val roundedSpan = RoundedImageSpan(drawable)
                spanBuilder.setSpan(roundedSpan, 0, 1, 33)
                // A builder from an earlier bind no longer matches the shown text, so it is not
                // shown. bindRankText shows its own builder once it is complete.
                if (textView.text.toString() == spanBuilder.toString()) {
                    textView.text = spanBuilder
                }
            }
        }

        /**
         * Nothing is undone on clear; a span already set stays in the builder.
         */
        override fun onLoadCleared(drawable: Drawable?) {}
    }
}
