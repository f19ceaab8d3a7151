/*
 * Hosts an inflated call screen and runs two chained animations over it. The constructor inflates
 * the layout and looks up every child view once. It also wires the hang-up and root click
 * listeners and loads two images. On the first layout pass where pulseView and ringView exist,
 * onLayout starts a 3-second pulse set. It hands a lambda that builds the shorter entry set to
 * ShowLayoutAnimatorListener, and that set then animates the text rows and bottom controls.
 * pulseAnimator, entryAnimator and pulseStarted are the shared state that stops the pulse from
 * restarting, and both animators are cancelled on detach or through cancelAnimations.
 */
package com.prirerex.lite.vibe.app.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import app.core4.Logger
import StringDecoder.StringDecoder
import app.text.LogChain as LabelFormatter
import app.image5.ImageLoader
import app.call5.LogHelper
import app.text.LogChain as MediaHelper
import app.panel.CallHangUpListener
import app.panel.HideIconAnimatorListener
import app.panel.ShowLayoutAnimatorListener
import app.live.gift2.ClickActionListener

/**
 * Child views are fixed at construction, so every view field is a nullable val: a missing id
 * leaves its field null rather than throwing.
 */
class CallAnimLayout : ConstraintLayoutWrapper {

    @JvmField
    val avatarView: ImageView?
    val pulseView: ImageView?
    @JvmField
    val ringView: ImageView?
    val titleText: TextView?
    val subtitleText: TextView?
    val statusText: TextView?
    val hintText: TextView?
    val detailText: TextView?
    val bottomBar: LinearLayout?
    val durationText: DtTextView?
    val hangUpButton: ImageView?
    val extraText: TextView?

    var pulseAnimator: AnimatorSet? = null
    /**
     * Built inside the intro lambda, so it stays null until the pulse hands off. onLayout checks
     * it so that a layout pass during the entry animation does not start a new pulse.
     */
    var entryAnimator: AnimatorSet? = null
    /**
     * Set to true once the pulse is built and never reset in this class. The pulse therefore runs
     * at most once per instance, even though onLayout fires on every layout pass.
     */
    var pulseStarted = false

    @JvmField
    var isRinging = false
    /**
     * Stamped when the instance is created; nothing in this class reads it.
     */
    @JvmField
    var createdTimeMillis: Long = System.currentTimeMillis()

    /**
     * Invoked from onVisibilityChanged each time visibility becomes VISIBLE, so it can run more
     * than once.
     */
    var onVisibleCallback: (() -> Unit)? = null
    @JvmField
    var onFinishCallback: (() -> Unit)? = null
    @JvmField
    var onCancelCallback: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode("inti")
        )
        // Inflated with no parent, so the root's own XML layout params are dropped; the explicit
        // match-parent params passed to addView replace them.
        val root = LayoutInflaterProvider.from(context)
            .inflate(R.layout.m6r, null)
        addView(root, ConstraintLayout.LayoutParams(-1, -1))

        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode("fBidnVwdIeiy")
        )
        // Each lookup runs once against the inflated root, and a missing id yields null, which is
        // why later code guards with ?. and let.
        avatarView = root.findViewById(R.id.d6u)
        pulseView = root.findViewById(R.id.h0z)
        ringView = root.findViewById(R.id.dha)
        titleText = root.findViewById(R.id.hy1)
        subtitleText = root.findViewById(R.id.h00)
        statusText = root.findViewById(R.id.h0w)
        hintText = root.findViewById(R.id.hzf)
        detailText = root.findViewById(R.id.hza)
        bottomBar = root.findViewById(R.id.oe7)
        durationText = root.findViewById(R.id.hn6)
        hangUpButton = root.findViewById(R.id.d0w)
        // The button is passed to its own listener together with this layout, and the listener is
        // attached only when the button was found.
        hangUpButton?.setOnClickListener(CallHangUpListener(hangUpButton, this))
        extraText = root.findViewById(R.id.olf)

        root.setOnClickListener(ClickActionListener(1))

        avatarView?.let {
            ImageLoader.loadResourceScaled(context, it, R.mipmap.stq, 0, 52)
        }
        ringView?.let {
            ImageLoader.loadResourceScaled(context, it, R.mipmap.stv, 0, 52)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // super runs first so the children are positioned and measured before any size below is
        // read.
        super.onLayout(changed, left, top, right, bottom)
        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode("onauoLty")
        )
        // Defined here but not run here. It is handed to the pulse listener, so the entry
        // animation reads measured sizes at the later moment it is invoked.
        val startIntroAnimation: () -> Unit = {
            Logger.ErrorLogger.d(
                StringDecoder.decode("CLluainmolayAt"),
                StringDecoder.decode("smdanncaaret aciblro  Atltk")
            )
            if (pulseView == null ||
                subtitleText == null ||
                statusText == null ||
                titleText == null
            ) {
                // If any of these four views is missing, the entry animation is skipped entirely
                // and only this log line is written.
                Logger.ErrorLogger.d(
                    StringDecoder.decode("CLluainmolayAt"),
                    StringDecoder.decode("snA strttmotovblarean uiwli aeTirtnn oau lsnmt")
                )
            } else {

                Logger.ErrorLogger.d(
                    StringDecoder.decode("xhs-log"),
                    StringDecoder.decode("snAtlmTnrotisraitnoartaa")
                )

                // Only pulseHeight sets the shared end value: each row's first animator runs from
                // 0 to -pulseHeight, so a 160 px pulse view gives -160 for every row.
                val pulseWidth = pulseView?.measuredWidth ?: 0
                val pulseHeight = pulseView?.measuredHeight ?: 0
                // subtitleWidth takes the hang-up button's measured height and is halved below, so
                // a 120 px button ends at -60; bottomBar's height is halved the same way.
                val subtitleHeight = hangUpButton?.measuredWidth ?: 0
                val subtitleWidth = hangUpButton?.measuredHeight ?: 0
                val durationHeight = bottomBar?.measuredHeight ?: 0

                entryAnimator = AnimatorSet()
                entryAnimator?.apply {
                    val moveAvatar = ObjectAnimator.ofFloat(
                        pulseView,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val scaleXAnim = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode("SaecXl"), 1f, 1.2f)
                    val scaleYAnim = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode("SaecYl"), 1f, 1.2f)
                    // The three pulseView animators are grouped so that the sequence below can
                    // treat them as one step.
                    val avatarGroup = AnimatorSet().apply {
                        playTogether(moveAvatar, scaleXAnim, scaleYAnim)
                    }

                    val moveTitle = ObjectAnimator.ofFloat(
                        titleText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeTitle = ObjectAnimator.ofFloat(titleText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val titleGroup = AnimatorSet().apply {
                        play(moveTitle).with(fadeTitle)
                    }

                    val moveSubtitle = ObjectAnimator.ofFloat(
                        subtitleText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeSubtitle = ObjectAnimator.ofFloat(subtitleText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val subtitleGroup = AnimatorSet().apply {
                        play(moveSubtitle).with(fadeSubtitle)
                    }

                    val moveStatus = ObjectAnimator.ofFloat(
                        statusText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeStatus = ObjectAnimator.ofFloat(statusText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val statusGroup = AnimatorSet().apply {
                        play(moveStatus).with(fadeStatus)
                    }

                    val moveExtra = ObjectAnimator.ofFloat(
                        extraText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeExtra = ObjectAnimator.ofFloat(extraText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val extraGroup = AnimatorSet().apply {
                        play(moveExtra).with(fadeExtra)
                    }

                    val moveHintText = ObjectAnimator.ofFloat(
                        hintText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeHintText = ObjectAnimator.ofFloat(hintText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val hintGroup = AnimatorSet().apply {
                        play(moveHintText).with(fadeHintText)
                    }

                    val moveDetailText = ObjectAnimator.ofFloat(
                        detailText,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -pulseHeight.toFloat()
                    )
                    val fadeDetailText = ObjectAnimator.ofFloat(detailText, StringDecoder.decode("ahpal"), 0f, 1f)
                    val detailGroup = AnimatorSet().apply {
                        play(moveDetailText).with(fadeDetailText)
                    }

                    val moveHangUp = ObjectAnimator.ofFloat(
                        hangUpButton,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -subtitleWidth.toFloat() / 2f
                    )
                    val fadeHangUp = ObjectAnimator.ofFloat(hangUpButton, StringDecoder.decode("ahpal"), 0f, 1f)
                    val hangUpGroup = AnimatorSet().apply {
                        play(fadeHangUp).with(moveHangUp)
                    }

                    val moveDuration = ObjectAnimator.ofFloat(
                        bottomBar,
                        StringDecoder.decode("tilnastYnaro"),
                        0f,
                        -durationHeight.toFloat() / 2f
                    )
                    val fadeDuration = ObjectAnimator.ofFloat(bottomBar, StringDecoder.decode("ahpal"), 0f, 1f)
                    val durationGroup = AnimatorSet().apply {
                        play(fadeDuration).with(moveDuration)
                    }

                    // Every before call hangs off the same play(avatarGroup) builder. avatarGroup
                    // finishes first, and then the other eight groups all start together, not one
                    // after another.
                    play(avatarGroup)
                        ?.before(titleGroup)
                        ?.before(subtitleGroup)
                        ?.before(statusGroup)
                        ?.before(extraGroup)
                        ?.before(hintGroup)
                        ?.before(detailGroup)
                        ?.before(hangUpGroup)
                        ?.before(durationGroup)

                    addListener(HideIconAnimatorListener(this@CallAnimLayout))
                    interpolator = LinearInterpolator()
                    // A duration set on an AnimatorSet overrides each child's duration, so every
                    // group lasts 200 ms. The entry runs about 400 ms: the pulseView group, then
                    // all the others in parallel.
                    duration = 200L
                    start()
                }
            }
        }
        // onLayout runs on every layout pass, so the pulse is built only when no animator is
        // running, it has never started, and both animated views exist.
        if (pulseAnimator?.isRunning == true ||
            entryAnimator?.isRunning == true || pulseStarted ||
            pulseView == null
        ) {
            return
        }
        if (ringView == null) return
        // Set before anything is built, so any further layout pass returns at the guard above.
        pulseStarted = true

        val viewWidth = ringView?.measuredWidth ?: 0
        val viewHeight = ringView?.measuredHeight ?: 0

        // Screen size comes from the display metrics, not from this view's bounds.
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // The ring's end offset is its height minus the screen height; for example, a 300 px ring
        // on a 2000 px screen gives -1700.
        val moveY = (viewHeight - screenHeight).toFloat()

        // Build StringBuilder
        val sb = StringBuilder()

        // MediaHelper and LabelFormatter are both aliases of LogChain. Here it appends the ring
        // and screen sizes into sb, building one debug line that ends with moveY.
        MediaHelper.appendPair("  wd hi:t", sb, viewWidth, " tih eh :g, ", viewHeight)
        MediaHelper.appendPair(" n W tes: ,rdiche", sb, screenWidth, " n:e estierHh ,gc ", screenHeight)
        sb.append(StringDecoder.decode(" , y : ")).append(moveY)

        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            sb.toString()
        )

        pulseAnimator = AnimatorSet()
        pulseAnimator?.apply {
            val translateAnimator = ObjectAnimator.ofFloat(
                ringView, StringDecoder.decode("tilnastYnaro"),
                0f, moveY
            )
            // Five keyframes under the linear interpolator split the 3000 ms into four 750 ms
            // segments, so pulseView goes between 1 and 1.2 twice while ringView moves.
            val scaleX = ObjectAnimator.ofFloat(
                pulseView, StringDecoder.decode("SaecXl"),
                1f, 1.2f, 1.0f, 1.2f, 1.0f
            )
            val scaleY = ObjectAnimator.ofFloat(
                pulseView, StringDecoder.decode("SaecYl"),
                1f, 1.2f, 1.0f, 1.2f, 1.0f
            )

            // The single ringView animator and the two pulseView animators all start at the same
            // moment.
            play(translateAnimator).with(scaleX).with(scaleY)

            // The intro lambda is referenced only here, so the entry animation starts only if this
            // listener invokes it.
            addListener(ShowLayoutAnimatorListener(
                this@CallAnimLayout,
                startIntroAnimation
            ))

            interpolator = LinearInterpolator()
            duration = 3000L
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode(" hiDr dwFnWceodoamotne")
        )
        // Both sets are cancelled when the view leaves the window, and a set that was never built
        // is skipped.
        pulseAnimator?.cancel()
        entryAnimator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are read from the incoming specs, not from the measured result, and are only
        // logged; measuring is left entirely to super.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode("oeneusMra")
        )

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val desc = LabelFormatter.appendPair("pirh e :attdn w", StringBuilder(), widthSize, " t etn ea,hg:ph  ir", heightSize)
        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            desc
        )
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogHelper.appendAndLog(
            "olgb idisaiintiiV nvblht: iCisyye",
            StringBuilder(),
            visibility,
            Logger.ErrorLogger,
            StringDecoder.decode("CLluainmolayAt")
        )
        // This hook also fires when an ancestor's visibility changes, so changedView may be a view
        // other than this layout.
        if (visibility == VISIBLE) {
            onVisibleCallback?.invoke()
        }
    }

    /**
     * Does the same cancellation as onDetachedFromWindow but while the view stays attached.
     * pulseStarted stays true, so onLayout will not rebuild the pulse afterwards.
     */
    fun cancelAnimations() {
        Logger.ErrorLogger.d(
            StringDecoder.decode("CLluainmolayAt"),
            StringDecoder.decode(" nenacA mlci")
        )
        pulseAnimator?.cancel()
        entryAnimator?.cancel()
    }

    companion object {
        /** The flag CallAnimClickListener reads (an unused decompiled constant read); nothing in the tree gives it another value. */
        const val DEFAULT_FLAG = 0
    }
}
