/*
 * Shows an avatar photo with an optional decorative frame over it and an optional level badge at
 * its bottom. The photo goes through loadImage, which falls back to a placeholder built from a
 * ValueWrapper and reports success or failure to a handler. The frame is either a static image
 * loaded by Glide with a circle crop or an animation in AnimEffectView. Which frame shows is
 * chosen by refreshAvatar from the shared fields hasUrl, effectType and avatarUrl, and currentUrl
 * keeps the same animation from restarting. The badge TextView is created once, after the photo
 * has a measured width, and is restyled on later calls.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.context5.AppContextHolder2
import androidx.appcompat.content.res.AppCompatResources
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lib.images.wrapper.TextViewWrapper
import com.bumptech.glide.Glide
import app.image5.ImageLoader
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import app.core4.DensityUtils
import app.core4.ErrorLogger
import app.util.value.ValueWrapper
import app.dialog.internal.ViewUtils
import app.widget.AvatarRefreshHandler
import app.widget.AvatarVisibilityHandler
import app.ui11.RoundOutlineProvider
import kotlin.math.max

class AvatarImageView : ConstraintLayoutWrapper {

    /**
     * Source for the frame, not the photo. refreshAvatar loads it either as an animation or
     * through Glide into avatarFrameImage.
     */
    var avatarUrl: String? = null
    val avatarImage: ImageView
    val avatarFrameImage: ImageView
    val avatarFrameSvga: AnimEffectView

    /**
     * Share of the parent's width and height that the photo takes, so a 100 px wide view gives a
     * 74 px photo. It is read only in the constructor, so a later change does not resize the
     * photo.
     */
    var frameBoxRatio = 0.74f

    private var levelTextView: TextViewWrapper? = null
    val levelContainer: FrameLayout
    /**
     * The setter resizes a badge that already exists, and addLevelText reads this value when it
     * creates the badge.
     */
    var cashLevelTextSizeDp = 9f
        set(value) {
            field = value
            levelTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)
        }

    /**
     * Set by the companion methods. loadImage shows it for a blank URL or a failed load.
     */
    private var placeholder: Drawable? = null
    var effectType: String? = null
    /**
     * Last URL passed to loadAnimation. refreshAvatar compares against it to skip reloading an
     * animation that is already playing.
     */
    private var currentUrl: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The inflated layout is attached to this view. The photo's layout params are cast to
     * ConstraintLayout.LayoutParams, so the photo must be a direct child of this ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflaterProvider.getInflater(context)
        val root = inflater.inflate(com.prirerex.lite.vibe.app.R.layout.sna, this, true)
        this.avatarImage = root.findViewById(com.prirerex.lite.vibe.app.R.id.dba)
        this.avatarFrameImage = root.findViewById(com.prirerex.lite.vibe.app.R.id.dbj)
        this.avatarFrameSvga = root.findViewById(com.prirerex.lite.vibe.app.R.id.dbc)
        this.levelContainer = root.findViewById(com.prirerex.lite.vibe.app.R.id.dod)
        this.avatarImage.layoutParams = (this.avatarImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = this@AvatarImageView.frameBoxRatio
            matchConstraintPercentHeight = this@AvatarImageView.frameBoxRatio
        }
    }

    /**
     * A single CircleCrop is created on first use and reused for every static frame load.
     */
    private val circleCrop by lazy { CircleCrop() }
    /**
     * True when the frame URL is non-blank. When false, refreshAvatar hides both frame views.
     */
    var hasUrl = false
    /**
     * Badge width is the photo width times 0.652, and its height is 0.467 of that width. A 200 px
     * photo gives a badge 130 px wide and 60 px high, since 60.71 is truncated.
     */
    private val widthRatio = 0.652f

    /**
     * Every string below is passed through StringDecoder.decode before use, except
     * LOG_REFRESH_INFIX in refreshAvatar.
     */
    companion object {
        private const val TAG = "AaaVItwevregaim"
        private const val LOG_LOAD_AVATAR = "oBetAClaonrhetov aSxtAgnyaravan"
        private const val LOG_STATIC_FRAME = "oBeafaaA tgaeCvshrvhl asAtxaxonoworBn"
        private const val LOG_SET_IMAGE_RESOURCE = "oBegcr RAhmeCavgoxeosnnIsatatrueae"
        private const val LOG_STOP_FRAME = "oBeaeograntvgFreAonnaaaxmathvACr "
        private const val LOG_REFRESH_PREFIX = "oBeBnxvya Tra=axCoheatArapagnvto"
        private const val LOG_REFRESH_INFIX = " wxo=reBahSFeenmdo"
        private const val LOG_SVGA_SAME_URL = "pAxigonvsyBlraiayPat avSlag"
        private const val LOG_SVGA_URL_CHANGED = "pAxiatoovtnanvsy SAaimoBptagarl"

        private const val LEVEL_TEXT_PREFIX = "Lv"

        /**
         * Lowest threshold setLevel uses, however small cashLevel is.
         */
        const val DEFAULT_LEVEL = 0

        @JvmStatic
        fun loadAvatar(view: AvatarImageView, url: String?, valueWrapper: ValueWrapper? = null) {
            // An Int is treated as a drawable resource id and a Drawable is used as is. Any other
            // value, or a null wrapper, leaves the placeholder null.
            view.placeholder = valueWrapper?.let {
                val res = it.value
                when (res) {
                    is Int -> AppCompatResources.getDrawable(view.context, res)
                    is Drawable -> res
                    else -> null
                }
            }

            // A ratio of 0 gives the loader a size of 0 px. With usePlaceholder false, no
            // placeholder shows while loading, but one still shows on a blank URL or on failure.
            view.loadImage(url, ratio = 0f, usePlaceholder = false, AvatarRefreshHandler(view))
            // Photo only: both frame views are hidden and the animation is flagged as not playing.
            // hasUrl is left as it was.
            ViewUtils.hide(view.avatarFrameImage)
            val svga = view.avatarFrameSvga
            ViewUtils.hide(svga)
            svga.isPlaying = false
            ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_LOAD_AVATAR))
        }

        @JvmStatic
        fun bindAvatar(
            view: AvatarImageView,
            url: String? = null,
            avatarUrl: String? = null,
            effectType: String? = null,
            ratio: Float? = 0.0f,
            valueWrapper: ValueWrapper? = null,
            usePlaceholder: Boolean = true,
        ) {
            view.placeholder = valueWrapper?.let {
                val res = it.value
                when (res) {
                    is Int -> AppCompatResources.getDrawable(view.context, res)
                    is Drawable -> res
                    else -> null
                }
            }
            // The frame fields are set before loadImage because a blank url makes loadImage call
            // the handler at once, and that handler receives this view.
            view.hasUrl = !avatarUrl.isNullOrBlank()
            view.effectType = effectType
            view.avatarUrl = avatarUrl
            // A null ratio becomes 0.
            view.loadImage(url, ratio ?: 0f, usePlaceholder, AvatarVisibilityHandler(view))
        }

        @JvmStatic
        fun addLevelText(view: AvatarImageView, level: Int, isHighlight: Boolean) {
            val tv = TextViewWrapper(view.context)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, view.cashLevelTextSizeDp)
            tv.setTextColor(tv.context.getColor(com.prirerex.lite.vibe.app.R.color.fmb))
            tv.setMaxLines(1)
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            tv.gravity = Gravity.CENTER
            val width = (view.avatarImage.width * view.widthRatio).toInt()
            view.styleLevelText(level, tv, isHighlight)
            val params = FrameLayout.LayoutParams(
                width,
                (width * 0.467f).toInt(),
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            )
            view.levelContainer.addView(tv, params)
            view.levelTextView = tv
        }
    }

    /** [Companion.bindAvatar] for this view, with [placeholder] as its placeholder. */
    fun bindAvatar(url: String? = null, avatarUrl: String? = null, effectType: String? = null, placeholder: ValueWrapper? = null) {
        Companion.bindAvatar(this, url, avatarUrl, effectType, valueWrapper = placeholder)
    }

    /** [Companion.bindAvatar] for this view with a [ratio] and its [placeholder]. */
    fun bindAvatar(url: String?, avatarUrl: String?, effectType: String?, ratio: Float?, placeholder: ValueWrapper?) {
        Companion.bindAvatar(this, url, avatarUrl, effectType, ratio, placeholder)
    }

    /**
     * With no frame URL, both frames are stopped and hidden. For "svga", the animation view is
     * shown and the static view becomes invisible, which keeps its space. Every other effectType,
     * null included, loads the static frame with Glide.
     */
    fun refreshAvatar() {
        ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_REFRESH_PREFIX) + effectType + LOG_REFRESH_INFIX + hasUrl)
        if (!hasUrl) {
            avatarFrameSvga.stopAnimation()
            ViewUtils.hide(avatarFrameImage)
            ViewUtils.hide(avatarFrameSvga)
            return
        }
        when (effectType) {
            "svga" -> {
                ViewUtils.show(avatarFrameSvga)
                ViewUtils.makeInvisible(avatarFrameImage)

                // If avatarUrl is null, the animation view is shown but nothing is loaded.
                avatarUrl?.let { url ->
                    if (currentUrl == url && avatarFrameSvga.isPlaying) {
                        ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_SVGA_SAME_URL))
                        return
                    }
                    // A different URL stops the running animation before the new one loads.
                    if (currentUrl != url && avatarFrameSvga.isPlaying) {
                        avatarFrameSvga.stopAnimation()
                        ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_SVGA_URL_CHANGED))
                    }
                    currentUrl = url

                    // The URL's hashCode string goes with the URL, so equal URLs always give equal
                    // values here.
                    avatarFrameSvga.loadAnimation(
                        1,
                        url.hashCode().toString(),
                        url,
                        false,
                    )
                }
            }
            else -> {
                // Shows the static frame view and hides the animation view before Glide fills it.
                hideFrame()
                ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_STATIC_FRAME))
                Glide.with(AppContextHolder2.instance)
                    .load(avatarUrl)
                    .transform(circleCrop)
                    .into(avatarFrameImage)
            }
        }
    }

    fun stopFrameEffect() {
        ViewUtils.hide(avatarFrameImage)
        ViewUtils.hide(avatarFrameSvga)

        // Only the animation type resets the playing flag and stops. currentUrl is kept, but with
        // the flag false the next refresh of the same URL loads it again.
        if (effectType == "svga") {
            avatarFrameSvga.isPlaying = false
            avatarFrameSvga.stopAnimation()
        }
        ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_STOP_FRAME))
    }

    fun loadImage(
        url: String?,
        ratio: Float,
        usePlaceholder: Boolean,
        onResult: (Boolean) -> Unit
    ) {
        // This success is reported synchronously, before the method returns.
        if (url.isNullOrBlank()) {
            // Missing or blank URL -> show placeholder
            avatarImage.setImageDrawable(placeholder)
            onResult(true)
            return
        }

        // ratio is in dp and is converted to pixels for the loader, so 0 dp gives 0.
        val size = DensityUtils.dpToPx(context, ratio)
        ImageLoader.loadWithFallback(
            AppContextHolder2.instance,
            avatarImage,
            url,
            size.toFloat(),
            if (usePlaceholder) placeholder else null,
            0,
            {
                // On failure the placeholder replaces any partial image, and false is reported.
                avatarImage.setImageDrawable(placeholder)
                onResult(false)
            },
            { drawable ->
                avatarImage.setImageDrawable(drawable)
                onResult(true)
            }
        )
    }

    /**
     * Sets the frame state and refreshes the frame at once, leaving the photo untouched. A null or
     * blank url hides the frame.
     */
    fun setAvatar(url: String?, effectType: String?) {
        hasUrl = !url.isNullOrBlank()
        this.avatarUrl = url
        this.effectType = effectType
        refreshAvatar()
    }

    fun setImageResource(resId: Int) {
        // Clearing hasUrl makes any later refreshAvatar hide the frames.
        hasUrl = false
        avatarImage.setImageResource(resId)
        ViewUtils.show(avatarImage)

        ViewUtils.hide(avatarFrameImage)
        ViewUtils.hide(avatarFrameSvga)
        avatarFrameSvga.isPlaying = false

        ErrorLogger.d(StringDecoder.decode(TAG), StringDecoder.decode(LOG_SET_IMAGE_RESOURCE))
    }

    /**
     * Despite its name, it shows the static frame view and hides only the animation view.
     */
    fun hideFrame() {
        ViewUtils.show(avatarFrameImage)
        ViewUtils.hide(avatarFrameSvga)
        avatarFrameSvga.isPlaying = false
    }

    fun setLevel(level: Int, cashLevel: Int, isHighlight: Boolean) {
        // The badge shows when level is at least max(0, cashLevel). Level 3 with cashLevel 5 hides
        // it (GONE), and level 0 with cashLevel -2 shows it.
        val start = max(DEFAULT_LEVEL, cashLevel)
        val visible = level >= start
        levelContainer.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return

        levelTextView?.let { styleLevelText(level, it, isHighlight) }
            ?: run {
                // Outline clipping is set only when the badge is first created.
                levelContainer.outlineProvider = RoundOutlineProvider()
                levelContainer.clipToOutline = true
                if (avatarImage.width == 0) {
                    // With no width yet, creation waits until after layout. levelTextView is
                    // checked again there because an earlier posted call may already have added a
                    // badge.
                    levelContainer.post {
                        levelTextView?.let { styleLevelText(level, it, isHighlight) }
                            ?: addLevelText(this, level, isHighlight)
                    }
                } else {
                    addLevelText(this, level, isHighlight)
                }
            }
    }

    fun styleLevelText(level: Int, tv: TextViewWrapper?, isHighlight: Boolean) {
        // Only the two top corners are rounded by 24 dp; the bottom corners stay square. With a
        // null tv, nothing changes.
        val radius = ViewAndNetUtil.dpToPx(24f)
        val colorRes = if (isHighlight) com.prirerex.lite.vibe.app.R.color.cvf else com.prirerex.lite.vibe.app.R.color.cxa
        val backgroundColor = context.getColor(colorRes)

        tv?.text = StringDecoder.decode(LEVEL_TEXT_PREFIX) + level
        tv?.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                0f, 0f,
                0f, 0f
            )
            color = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
