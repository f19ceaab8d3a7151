package com.prirerex.lite.vibe.app.internal.widget.user

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.fI
import java.net.URL

/**
 * One cell of the user gallery: shows the resource at a url either as a still image or as an
 * SVGA animation, by its [Type].
 */
class GalleryItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** How the resource of a gallery item is shown. */
    enum class Type { IMAGE, SVGA }

    private val imageView = SVGAImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows [url] as [type]; a null or malformed url leaves the cell empty.
     */
    fun bind(url: String?, type: Type) {
        imageView.stopAnimation(true)
        imageView.setImageDrawable(null)
        tag = url
        if (url.isNullOrEmpty()) return
        when (type) {
            Type.IMAGE -> Glide.with(this).load(url).into(imageView)
            Type.SVGA -> {
                val source = runCatching { URL(url) }.getOrNull() ?: return
                SVGAParser(context).decodeFromURL(source, object : fI.eu {
                    override fun cv(): fI.eu.L? = null

                    override fun h1(entity: SVGAVideoEntity) {
                        // Only the url still bound to this cell is played.
                        if (tag != url) return
                        imageView.setVideoItem(entity)
                        imageView.startAnimation()
                    }

                    override fun onError() {}
                })
            }
        }
    }
}
