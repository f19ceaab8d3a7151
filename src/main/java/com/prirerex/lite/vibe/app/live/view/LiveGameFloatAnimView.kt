/*
 * Plays queued LiveRoomInfo2 entries one at a time as a card that slides in, holds and slides out.
 * Callers add entries to queue and call playNext (or showNext). playNext fills the card through
 * setUIData, starts animatorSet and shows the container. When the set ends, animatorListener hides
 * the card and plays the next entry unless suspended is set. onSizeChanged rebuilds animatorSet
 * from the measured width, so nothing slides until the view has been laid out. Detaching clears
 * the queue and cancels the set.
 */
package com.prirerex.lite.vibe.app.live.view

import account.isSameUser
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner4.LiveGameFloatAnimListener
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.bumptech.glide.Glide
import app.image5.ImageLoader
import app.live.model2.GameEntry
import app.live.model2.ResultWrapper
import app.live.notice.LiveRoomInfo2
import app.prefs3.TimingSettings
import androidx.core.content.res.ResourcesCompat
import span.RoundedImageSpan as RoundedDrawableSpan
import span.RoundedImageSpan
import StringDecoder.StringDecoder
import app.target.ImageLoadTargetBase
import com.bumptech.glide.request.transition.Transition
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import app.core4.Logger
import java.util.LinkedList

class LiveGameFloatAnimView : FrameLayoutWrapper {
    var onGoClickListener: ((String, ResultWrapper) -> Unit)? = null

    private val rootView: View
    private val containerView: View
    private val actionButton: ImageView
    private val avatarView: ImageView
    @JvmField val nameView: MarqueeTextView
    private val alertText: TextView
    /**
     * The room currently open. An entry whose liveId matches it gets no alert and no click action.
     */
    var mLiveId: String = StringDecoder.decode("")
    private val mGiftConfigPreference by lazy(LazyThreadSafetyMode.NONE) { TimingSettings() }
    /**
     * Compared with the current user through isSameUser. A match hides the alert and blocks the
     * click for every entry.
     */
    @JvmField var userId = StringDecoder.decode("")

    /**
     * Entries waiting to play. playNext removes from the head, and onDetachedFromWindow drops
     * every pending entry.
     */
    @JvmField val queue = LinkedList<LiveRoomInfo2>()
    /**
     * Replaced by onSizeChanged whenever the travel distances are rebuilt, so callers must read it
     * again rather than keep a reference.
     */
    var animatorSet = AnimatorSet()
        private set
    /**
     * True from playNext until the set ends, so a second playNext call cannot start an entry over
     * one that is still running.
     */
    private var animating = false

    /**
     * When true, the end of one entry does not chain to the next. The queue stays as it is until
     * playNext or showNext is called again.
     */
    var suspended = false

    /** The pending entries, read-only, under the name the presenter uses. */
    val list: List<LiveRoomInfo2>
        get() = queue

    /** The presenter's name for [suspended]. */
    var isHide: Boolean
        get() = suspended
        set(value) {
            suspended = value
        }

    /** The presenter's name for [playNext]. */
    fun showNext() = playNext()

    /** Sets [onGoClickListener]; the JVM name keeps it apart from the property's own setter. */
    @JvmName("setOnGoClickListenerLambda")
    fun setOnGoClickListener(listener: (String, ResultWrapper) -> Unit) {
        onGoClickListener = listener
    }

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int = 0
    ) :
            super(context, attrs, defStyleAttr) {
        rootView =
            LayoutInflaterProvider.getInflater(context).inflate(R.layout.sf0, this, false)
        containerView = rootView

        actionButton = containerView.findViewById(R.id.dh4)
        avatarView = containerView.findViewById(R.id.ivAvatar)
        nameView = containerView.findViewById(R.id.hl9)
        alertText = containerView.findViewById(R.id.heg)
        addView(
            containerView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        ViewAndNetUtil.setVisibleOrGone(containerView, false)

    }

    /**
     * Fills the avatar, builds the caption and sets the alert and click behaviour for one entry.
     * It is called by playNext just before the set starts.
     */
    private fun setUIData(entity: LiveRoomInfo2) {
        ImageLoader.loadWithPlaceholder(
            context,
            avatarView,
            entity.userInfo?.avatarUrl,
            placeholderRes =
                R.mipmap.st_
        )

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("${entity.userInfo?.nickname ?: StringDecoder.decode("")} ")
        // The colour covers only the nickname length, so the trailing space and later text keep
        // the default colour. With no nickname the span is empty.
        val colorNickSpan = ForegroundColorSpan(resources.getColor(R.color.cux, null))
        stringBuilder.setSpan(
            colorNickSpan,
            0,
            entity.userInfo?.nickname?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(StringDecoder.decode("Wi n") + entity.displayCoins)
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.mipmap.l2t,
            null
        )

        // The coin drawable is drawn at 90% of its intrinsic size, so 40×40 becomes 36×36. Its
        // span sits on the last appended character.
        drawable?.let {
            it.setBounds(
                0, 0,
                (it.intrinsicWidth * 0.9f).toInt(),
                (it.intrinsicHeight * 0.9f).toInt()
            )

            val imageSpan = RoundedImageSpan(it)
            stringBuilder.append(StringDecoder.decode("a"))
            stringBuilder.setSpan(
                imageSpan,
                stringBuilder.length - 1,
                stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(StringDecoder.decode(" i n"))
        }

        stringBuilder.append("${entity.gameInfo?.name ?: StringDecoder.decode("")} ")
        // A snapshot taken before the game icon is added. It is the text shown if the icon fails
        // or is cleared, and it keeps onResourceReady's append from reaching that fallback.
        val cloneStringBuilder = SpannableStringBuilder(stringBuilder)
        ViewAndNetUtil.setVisibleOrGone(
            alertText, entity.liveId != mLiveId &&
                    !isSameUser(UserManager, userId)
        )

        // Glide.with rejects a destroyed activity. Returning here also skips the caption text and
        // the click listener for this entry.
        if (ActivityHelper.isDestroyed(context)) return


        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(entity.gameInfo?.icon ?: StringDecoder.decode(""))
            .into(object : ImageLoadTargetBase<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    nameView.setMarquee(false)
                    nameView.text = cloneStringBuilder
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    nameView.setMarquee(false)
                    nameView.text = cloneStringBuilder
                }

                // The game icon is fixed at 20dp scaled, whatever its source size, and is appended
                // after the game name.
                override fun onResourceReady(drawable: Drawable, dataSource: Transition<in Drawable>?) {
                    drawable.setBounds(
                        0, 0,
                        ViewAndNetUtil.dpToPxScaled(20).toInt(),
                        ViewAndNetUtil.dpToPxScaled(20).toInt()
                    )
                    val imageSpan = RoundedDrawableSpan(drawable)

                    stringBuilder.append(StringDecoder.decode("a"))
                    stringBuilder.setSpan(
                        imageSpan,
                        stringBuilder.length - 1,
                        stringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    nameView.setMarquee(false)
                    nameView.text = stringBuilder
                    // The alert is refreshed again once the icon loads. It shows when the entry
                    // belongs to another room and userId is not the current user.
                    ViewAndNetUtil.setVisibleOrGone(
                        alertText, entity.liveId != mLiveId &&
                                !isSameUser(UserManager, userId)
                    )
                }
            })

        // The listener is replaced on every setUIData, so a click always acts on the entry
        // currently shown.
        actionButton.setOnClickListener {
            // The button stays unclickable for 600 ms after each tap, so repeated taps within that
            // time produce one callback.
            actionButton.isClickable = false
            if (entity.liveId != mLiveId
                && !isSameUser(UserManager, userId)
            ) {
                val liveId = entity.anchorUid
                if (liveId != null) {
                    onGoClickListener?.invoke(
                        liveId, ResultWrapper(
                            StringDecoder.decode("feolamtargf__om"),
                            GameEntry(liveId, entity.liveId, 12)
                        )
                    )
                }
            }
            actionButton.postDelayed({
                actionButton.isClickable = true
            }, 600)
        }
    }


    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        // Runs both on a normal finish and after cancel. onDetachedFromWindow and onSizeChanged
        // rely on this, since a cancelled set still moves on or stops cleanly.
        override fun onAnimationEnd(animation: Animator) {
            animating = false
            ViewAndNetUtil.setVisibleOrGone(containerView, false)
            if (!suspended) {
                playNext()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    /**
     * Does nothing while an entry is animating or the queue is empty. Otherwise it takes one entry
     * and plays it on whatever set onSizeChanged last built.
     */
    fun playNext() {
        if (animating) return
        if (queue.isEmpty()) return
        val liveRoom = queue.poll() ?: return
        animating = true
        setUIData(liveRoom)
        animatorSet.start()
        ViewAndNetUtil.setVisibleOrGone(containerView, true)
        Logger.d(
            StringDecoder.decode("RommaoeG"),
            StringDecoder.decode("sau ht l iyrapwdi tt") + "${liveRoom.userInfo?.uid}" + StringDecoder.decode(" hnUnd daaro ic") + "${liveRoom.anchorUid}"
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is cleared before the cancel, so the end callback that the cancel triggers
        // finds nothing to play.
        queue.clear()
        animatorSet.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change stops a running set. Showing or hiding the banner changes the
        // height alone, and the travel depends only on the width.
        if (w == oldw && animatorSet.isStarted) return
        val oldSet = animatorSet
        animatorSet = AnimatorSet()

        val lp = actionButton.layoutParams as ConstraintLayout.LayoutParams
        // The button spans the width less 12dp scaled on each side. For example, at 1080 px with
        // 12dp scaled to 36 px, it is 1008 px wide.
        lp.width = (measuredWidth - ViewAndNetUtil.dpToPxScaled(12) * 2).toInt()
        actionButton.layoutParams = lp

        // Moves the card from a full width off its start position to 12dp scaled.
        val appearAnimator =
            ObjectAnimator.ofFloat(
                containerView,
                StringDecoder.decode("tilnastXnaro"),
                measuredWidth.toFloat(),
                ViewAndNetUtil.dpToPxScaled(12)
            )
        // The slide-in runs for getCount milliseconds.
        appearAnimator.duration = mGiftConfigPreference.getCount().toLong()
        appearAnimator.addListener(
            LiveGameFloatAnimListener(
                this
            )
        )
        // Moves the card from 12dp scaled to a full width the other way, taking it out of view.
        val closeAnimator = ObjectAnimator.ofFloat(
            containerView,
            StringDecoder.decode("tilnastXnaro"),
            ViewAndNetUtil.dpToPxScaled(12),
            -measuredWidth.toFloat()
        )
        closeAnimator.duration = mGiftConfigPreference.getDelay().toLong()
        animatorSet.addListener(animatorListener)
        animatorSet.play(appearAnimator)
        // The slide-out starts getOffset plus getCount after the set starts. It therefore follows
        // the slide-in after a hold of getOffset ms; with count 300 and offset 2000, the card
        // slides out at 2300 ms.
        animatorSet.play(closeAnimator)
            .after(mGiftConfigPreference.getOffset().toLong() + mGiftConfigPreference.getCount().toLong())
        // Cancelled only once the new set is built, so a next entry that its end callback
        // starts runs on the new set.
        oldSet.cancel()
    }
}
