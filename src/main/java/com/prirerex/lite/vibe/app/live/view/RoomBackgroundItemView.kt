/*
 * Draws one room background choice as a tile with 8dp rounded corners and overlays for lock, tag,
 * mask and count. setInfo handles a Content state by loading info.subtitle into the background
 * through ImageLoader. Its listener records in loadImageSuccess whether that load succeeded, and
 * the overlays are switched from info.visible and info.selected. An Idle state restores the
 * placeholder image and hides every overlay, while any other state changes nothing but resetting
 * loadImageSuccess.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import app.image5.ImageLoader
import imageload.Transition
import app.live.model2.ViewState
import app.ui12.FeatureFlags
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.load.engine.GlideException

class RoomBackgroundItemView : ConstraintLayoutWrapper {
    private val backgroundImage: ImageView
    private val lockImage: ImageView
    private val tagView: TextView
    private val countText: TextView
    private val lockMask: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.sgl, this)
        // Converted from dp to pixels; the rounded outline and clipping are applied only when the
        // result is positive.
        val cornerRadius: Float = FeatureFlags.ViewAndNetUtil.dpToPx(8f)
        if (!(cornerRadius <= 0f)) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // The rectangle uses the view's current width and height at the time the
                    // outline is asked for.
                    view?.let { v ->
                        outline?.setRoundRect(0, 0, v.width, v.height, cornerRadius)
                    }
                }
            }
            clipToOutline = true
        }
        backgroundImage = findViewById(R.id.o5p)
        tagView = findViewById(R.id.hc9)
        lockImage = findViewById(R.id.o_q)
        countText = findViewById(R.id.hp_)
        lockMask = findViewById(R.id.huo)
    }

    /**
     * Reset at the start of every setInfo call and set true only by a successful load, so Idle and
     * other states leave it false.
     */
    var loadImageSuccess: Boolean = false
    fun setInfo(info: ViewState) {
        loadImageSuccess = false
        if (info is ViewState.Content) {
            ImageLoader.loadImageWithDefaults(
                context,
                backgroundImage,
                info.subtitle,
                R.mipmap.lri,
                listener = object : ImageLoader.ImageLoadListener {
                    override fun onLoadStarted() {
                    }

                    override fun onResourceReady2(resource: Drawable?, transition: com.bumptech.glide.load.DataSource?) {
                        this@RoomBackgroundItemView.loadImageSuccess = true
                    }

                    override fun onLoadError(e: GlideException?) {
                        this@RoomBackgroundItemView.loadImageSuccess = false
                    }

                }
            )
            // With visible false and selected true, the tag and lock show and the mask and count
            // are gone. With visible false and selected false, only the lock shows. With visible
            // true, only the mask and count show.
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(tagView, !info.visible && info.selected)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(lockImage, !info.visible)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(lockMask, info.visible)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(countText, info.visible)
            if (info.visible) {
                // The count is formatted into R.string.lz1 only when the count text is visible.
                countText.text = context.getString(R.string.lz1, info.count)
            }
        } else if (info == ViewState.Idle) {
            // Set directly instead of through ImageLoader, so no listener runs and
            // loadImageSuccess stays false.
            backgroundImage.setImageResource(R.mipmap.lri)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(lockImage, false)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(tagView, false)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(countText, false)
            FeatureFlags.ViewAndNetUtil.setVisibilityOrGone(lockMask, false)
        }
    }
}
