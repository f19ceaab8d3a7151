package app.svga2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.model.RingBuffer
import app.svga.TextLayoutCache
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Draws the frames [app.svga.SvgaDrawable] collects onto a canvas, with the state it keeps
 * between passes: the path cache for the canvas size, the layer start/end flags, the mask
 * bitmap and the pool of frame objects. The library here (the SVGAPlayer stand-in) gives a
 * frame only its alpha, so a frame shows what the dynamic entries of [textLayoutCache] give for
 * its key: nothing when the key is hidden, else its image and its drawer.
 */
class FrameRenderer(videoEntity: SVGAVideoEntity, @JvmField val textLayoutCache: TextLayoutCache) : SvgaPlayerState(videoEntity) {

    /** Paths built for one canvas size; cleared when the size changes. */
    class PathCache {
        @JvmField var width = 0
        @JvmField var height = 0
        @JvmField val entries = HashMap<String, Path>()
    }

    /** The bitmap a mask layer is drawn into, and the paint that applies it. */
    class Mask {
        lateinit var bitmap: Bitmap
        @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    @JvmField val cache = PathCache()
    @JvmField val mask = Mask()
    @JvmField var startFlags: Array<Boolean>? = null
    @JvmField var endFlags: Array<Boolean>? = null

    /** The pool of frame objects reused between passes. */
    val framePool: RingBuffer<Frame>
        get() = frames

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawFrame(frame: Frame, canvas: Canvas, frameIndex: Int) {
        val key = frame.key ?: return
        if (textLayoutCache.flags[key] == true) return
        val alpha = frame.sprite?.alpha ?: 1.0
        canvas.save()
        canvas.translate(transform.offsetX, transform.offsetY)
        canvas.scale(transform.scaleX, transform.scaleY)
        textLayoutCache.bitmaps[key]?.let { bitmap ->
            paint.alpha = (alpha * 255).toInt().coerceIn(0, 255)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
        textLayoutCache.drawers[key]?.invoke(canvas, frameIndex)
        canvas.restore()
    }
}
