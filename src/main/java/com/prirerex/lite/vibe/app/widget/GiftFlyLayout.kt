package com.prirerex.lite.vibe.app.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.anim.GiftAnimatorListener
import app.image.ImageLoader

/**
 * The live room's overlay that flies a sent gift's icon: [flyGift] puts the icon at the point it
 * was sent from (the combo button's centre, in window coordinates) and flies it up to the middle
 * of this layout while it shrinks and fades; when the flight ends GiftAnimatorListener takes the
 * icon off and hands it back through [recycleImage], so later flights reuse it.
 */
class GiftFlyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Icons whose flight is over, ready for the next one. */
    private val spareImages = ArrayList<ImageView>()

    private val iconSize = (48 * resources.displayMetrics.density).toInt()

    /** Flies the icon at [iconUrl] from [start] (window coordinates) to the middle of this layout. */
    fun flyGift(iconUrl: String?, start: PointF) {
        val image = if (spareImages.isEmpty()) ImageView(context) else spareImages.removeAt(spareImages.size - 1)
        ImageLoader.loadImage(0, image, iconUrl)
        image.alpha = 1f
        image.scaleX = 1f
        image.scaleY = 1f
        addView(image, LayoutParams(iconSize, iconSize))

        val origin = IntArray(2)
        getLocationInWindow(origin)
        val fromX = start.x - origin[0] - iconSize / 2f
        val fromY = start.y - origin[1] - iconSize / 2f
        val toX = (width - iconSize) / 2f
        val toY = (height - iconSize) / 3f

        val flight = AnimatorSet()
        flight.playTogether(
            ObjectAnimator.ofFloat(image, View.TRANSLATION_X, fromX, toX),
            ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, fromY, toY),
            ObjectAnimator.ofFloat(image, View.SCALE_X, 1f, 0.5f),
            ObjectAnimator.ofFloat(image, View.SCALE_Y, 1f, 0.5f),
            ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 0f),
        )
        flight.duration = FLIGHT_MS
        flight.addListener(GiftAnimatorListener(this, image))
        flight.start()
    }

    companion object {
        private const val FLIGHT_MS = 800L

        /** Keeps [image], already taken off [layout], for the layout's next flight. */
        @JvmStatic
        fun recycleImage(layout: GiftFlyLayout, image: ImageView) {
            if (image.parent == null && !layout.spareImages.contains(image)) {
                layout.spareImages.add(image)
            }
        }
    }
}
