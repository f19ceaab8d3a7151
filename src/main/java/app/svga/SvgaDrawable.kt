/*
 * Draws one frame of an SVGAVideoEntity as a Drawable, with a FrameRenderer drawing each sprite.
 * Each unpaused draw refits the renderer's shared transform to scaleType and the canvas size, and
 * starts and stops audio tied to currentFrame. It then gathers the visible sprite frames into
 * objects borrowed from the renderer's pool. Frames whose text holds the decoded marker become
 * masks: a run of frames sharing a key is drawn into a saved layer and cut by the matching mask
 * with DST_IN. The borrowed objects are then pooled again.
 */
package app.svga

import StringDecoder.StringDecoder
import StringUtils.StringContains
import attribution.Helpers as MathUtils
import app.svga2.FrameRenderer
import app.svga2.SvgaPlayerState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaDrawable(
    @JvmField val videoEntity: SVGAVideoEntity,
    @JvmField val textLayoutCache: TextLayoutCache
) : Drawable() {

    /**
     * Created once; its transform, cache, frame pool, mask and run flags carry over between draws.
     */
    @JvmField val frameRenderer = FrameRenderer(videoEntity, textLayoutCache)
    /**
     * A value outside a sprite's frames list draws nothing for that sprite.
     */
    @JvmField var currentFrame = 0
    /**
     * MATRIX matches no case in draw, so the default falls to the else branch.
     */
    @JvmField var scaleType: ImageView.ScaleType = ImageView.ScaleType.MATRIX

    /**
     * Starts true, so draw produces nothing, not even audio, until setPaused(false).
     */
    @JvmField var paused = true

    /**
     * Invalidates only on a real change, so repeating the same value requests no redraw.
     */
    fun setPaused(paused: Boolean) {
        if (this.paused == paused) return
        this.paused = paused
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (paused) return

        val frame = currentFrame
        val scaleType = scaleType
        val renderer = frameRenderer
        val videoEntity = renderer.videoEntity
        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        val vw = videoEntity.tc().h1.toFloat()
        val vh = videoEntity.tc().cv.toFloat()
        val matrixCache = renderer.transform

        // The sizes are divided by below; if any is zero, the previous draw's transform is kept.
        if (width != 0f && height != 0f && vw != 0f && vh != 0f) {
            matrixCache.offsetY = 0.0f
            matrixCache.offsetX = 0.0f
            matrixCache.scaleX = 1.0f
            matrixCache.scaleY = 1.0f
            matrixCache.enabled = false

            // Half the leftover space on each axis. Example: a 400x300 canvas and 200x100 content
            // give 100 on each axis.
            val borderX = (width - vw) / 2.0f
            val borderY = (height - vh) / 2.0f
            // The two aspect ratios pick the limiting axis, and in the fitted cases enabled is
            // true exactly when scaleW becomes the scale. Example: content 200x100 (ratio 2) on a
            // 400x300 canvas (1.33) gives scaleW = 2 and scaleH = 3.
            val fViewHW = vw / vh
            val fCanvasHW = width / height
            val scaleH = height / vh
            val scaleW = width / vw

            when (scaleType) {
                ImageView.ScaleType.CENTER -> {
                    matrixCache.offsetY = borderX
                    matrixCache.offsetX = borderY
                }

                ImageView.ScaleType.CENTER_CROP -> {
                    // Takes the larger scale so the content covers the canvas; in the example,
                    // scaleH = 3.
                    if (fViewHW > fCanvasHW) {
                        matrixCache.enabled = false
                        matrixCache.scaleX = scaleH
                        matrixCache.scaleY = scaleH
                        matrixCache.offsetY = MathUtils.solveLinear(vw, scaleH, width, 2.0f)
                    } else {
                        matrixCache.enabled = true
                        matrixCache.scaleX = scaleW
                        matrixCache.scaleY = scaleW
                        matrixCache.offsetX = MathUtils.solveLinear(vh, scaleW, height, 2.0f)
                    }
                }

                // Content smaller than the canvas on both axes is offset but not scaled; otherwise
                // this case matches FIT_CENTER.
                ImageView.ScaleType.CENTER_INSIDE -> {
                    if (vw < width && vh < height) {
                        matrixCache.offsetY = borderX
                        matrixCache.offsetX = borderY
                    } else {
                        if (fViewHW > fCanvasHW) {
                            matrixCache.enabled = true
                            matrixCache.scaleX = scaleW
                            matrixCache.scaleY = scaleW
                            matrixCache.offsetX = MathUtils.solveLinear(vh, scaleW, height, 2.0f)
                        } else {
                            matrixCache.enabled = false
                            matrixCache.scaleX = scaleH
                            matrixCache.scaleY = scaleH
                            matrixCache.offsetY = MathUtils.solveLinear(vw, scaleH, width, 2.0f)
                        }
                    }
                }

                // Takes the smaller scale so all the content fits; in the example, scaleW = 2.
                ImageView.ScaleType.FIT_CENTER -> {
                    if (fViewHW > fCanvasHW) {
                        matrixCache.enabled = true
                        matrixCache.scaleX = scaleW
                        matrixCache.scaleY = scaleW
                        matrixCache.offsetX = MathUtils.solveLinear(vh, scaleW, height, 2.0f)
                    } else {
                        matrixCache.enabled = false
                        matrixCache.scaleX = scaleH
                        matrixCache.scaleY = scaleH
                        matrixCache.offsetY = MathUtils.solveLinear(vw, scaleH, width, 2.0f)
                    }
                }

                // The offset is all the free space, which pushes the content to the far edge.
                // Example: 300 - 100 * 2 = 100.
                ImageView.ScaleType.FIT_END -> {
                    if (fViewHW > fCanvasHW) {
                        matrixCache.enabled = true
                        matrixCache.scaleX = scaleW
                        matrixCache.scaleY = scaleW
                        matrixCache.offsetX = height - (vh * scaleW)
                    } else {
                        matrixCache.enabled = false
                        matrixCache.scaleX = scaleH
                        matrixCache.scaleY = scaleH
                        matrixCache.offsetY = width - (vw * scaleH)
                    }
                }

                // Chooses the scale as FIT_CENTER does but applies no offset.
                ImageView.ScaleType.FIT_START -> {
                    if (fViewHW > fCanvasHW) {
                        matrixCache.enabled = true
                        matrixCache.scaleX = scaleW
                        matrixCache.scaleY = scaleW
                    } else {
                        matrixCache.enabled = false
                        matrixCache.scaleX = scaleH
                        matrixCache.scaleY = scaleH
                    }
                }

                // Each axis gets its own ratio, so the aspect ratio can change.
                ImageView.ScaleType.FIT_XY -> {
                    Math.max(scaleW, scaleH)
                    matrixCache.enabled = scaleW > scaleH
                    matrixCache.scaleX = scaleW
                    matrixCache.scaleY = scaleH
                }

                else -> {
                    matrixCache.enabled = true
                    matrixCache.scaleX = scaleW
                    matrixCache.scaleY = scaleW
                }
            }
        }

        // An audio plays on the draw whose frame equals its startFrame. play's return is kept in
        // startTime and stopped once frame reaches endFrame; the reset to null means later draws
        // skip stop.
        val audios = videoEntity.oN()
        for (audio in audios) {
            if (audio.startFrame == frame) {
                val pool = videoEntity.vz()
                if (pool != null) {
                    val soundId = audio.totalTime
                    if (soundId != null) {
                        audio.startTime = pool.play(
                            soundId.toInt(),
                            videoEntity.wN(),
                            videoEntity.wN(),
                            1,
                            0,
                            1.0f
                        )
                    }
                }
            }
            if (audio.endFrame <= frame) {
                audio.startTime?.let { videoEntity.vz()?.stop(it.toInt()) }
                audio.startTime = null
            }
        }

        // Cached entries are only valid for the canvas size they were built for
        val cache = renderer.cache
        if (cache.width != canvas.width || cache.height != canvas.height) {
            cache.entries.clear()
        }
        cache.width = canvas.width
        cache.height = canvas.height

        // Sprites without text are dropped, and so are frames with alpha <= 0 unless their text
        // holds the marker, so mask frames stay even when invisible.
        val sprites = videoEntity.p3()
        val drawFrames = ArrayList<SvgaPlayerState.Frame>()
        val framePool = renderer.framePool

        for (sprite in sprites) {
            val drawFrame =
                if (frame >= 0 && frame < sprite.frames.size) {
                    val text = sprite.text
                    if (text == null || (!StringContains.contains(text, StringDecoder.decode(".atmet"), false) && sprite.frames[frame].alpha <= 0.0)) {
                        null
                    } else {
                        // Reuse a pooled frame object when one is available
                        val sf = if (framePool.count > 0) {
                            // Pops the top of the pool's stack and clears that slot; an empty pool
                            // or a null slot falls back to a fresh renderer.Frame.
                            val index = framePool.count - 1
                            val result = framePool.items[index] as SvgaPlayerState.Frame?
                            framePool.count--
                            framePool.items[index] = null
                            result
                        } else {
                            null
                        } ?: renderer.Frame(null, null, null)

                        // All three fields are overwritten, so nothing from the object's last use
                        // survives.
                        sf.key = sprite.key
                        sf.text = text
                        sf.sprite = sprite.frames[frame]
                        sf
                    }
                } else {
                    null
                }
            if (drawFrame != null) {
                drawFrames.add(drawFrame)
            }
        }

        if (drawFrames.size <= 0) return

        // Frames whose text matches the marker are kept aside and later applied as masks
        val atmetLists = LinkedHashMap<String, SvgaPlayerState.Frame>()
        // Cleared so the flags are rebuilt for this draw's frame list.
        renderer.startFlags = null
        renderer.endFlags = null

        var saveCount = -1
        val firstText = drawFrames[0].text
        // Layers and masks are used only when the first frame is a marker frame; otherwise every
        // frame is drawn straight onto the canvas.
        val needSaveLayer = firstText?.let { StringContains.contains(it, StringDecoder.decode(".atmet"), false) } ?: false

        drawFrames.forEachIndexed { index, drawItem ->
            val text = drawItem.text
            if (text != null) {
                if (!needSaveLayer) {
                    renderer.drawFrame(drawItem, canvas, frame)
                    return@forEachIndexed
                }
                // Stored by text and applied to the run whose key equals that text, so a mask must
                // come before its run ends.
                if (StringContains.contains(text, StringDecoder.decode(".atmet"), false)) {
                    atmetLists[text] = drawItem
                    return@forEachIndexed
                }
            }

            // A layer starts where the key differs from the previous frame's key
            if (renderer.startFlags == null) {
                // Built once per draw. In this mode frame 0 is a marker frame, so every frame
                // tested here has a predecessor. Example: frames [marker, a, a, b] give start
                // flags [F,T,F,T] and end flags [F,F,T,T].
                val flags = Array(drawFrames.size) { false }
                drawFrames.forEachIndexed { i, f ->
                    if (f.text?.let { StringContains.contains(it, StringDecoder.decode(".atmet"), false) } != true && !f.key.isNullOrEmpty()) {
                        val prev = drawFrames[i - 1].key
                        if (prev.isNullOrEmpty() || prev != f.key) {
                            flags[i] = true
                        }
                    }
                }
                renderer.startFlags = flags
            }

            if (renderer.startFlags?.get(index) == true) {
                saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
            }

            renderer.drawFrame(drawItem, canvas, frame)

            // A layer ends where the key differs from the next frame's key, or at the last frame
            if (renderer.endFlags == null) {
                // A keyed non-marker frame ends a run when it is last or when the next key is
                // empty or differs.
                val flags = Array(drawFrames.size) { false }
                drawFrames.forEachIndexed { i, f ->
                    if (f.text?.let { StringContains.contains(it, StringDecoder.decode(".atmet"), false) } != true && !f.key.isNullOrEmpty()) {
                        if (i == drawFrames.size - 1) {
                            flags[i] = true
                        } else {
                            val next = drawFrames[i + 1].key
                            if (next.isNullOrEmpty() || next != f.key) {
                                flags[i] = true
                            }
                        }
                    }
                }
                renderer.endFlags = flags
            }

            if (renderer.endFlags?.get(index) == true) {
                // The mask is drawn into a new canvas-sized ALPHA_8 bitmap. DST_IN keeps layer
                // pixels only where the mask has alpha, and the restore then composites the masked
                // run.
                val atmetFrame = atmetLists[drawItem.key]
                if (atmetFrame != null) {
                    val maskView = renderer.mask
                    maskView.bitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ALPHA_8)
                    val maskCanvas = Canvas(maskView.bitmap)
                    renderer.drawFrame(atmetFrame, maskCanvas, frame)

                    val maskPayload = maskView.bitmap
                    val paint = maskView.paint
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                    canvas.drawBitmap(maskPayload, 0.0f, 0.0f, paint)

                    if (saveCount != -1) {
                        canvas.restoreToCount(saveCount)
                    } else {
                        canvas.restore()
                    }
                } else if (saveCount != -1) {
                    // A layer without a mask frame is composited unmasked, so its saveLayer is
                    // still closed.
                    canvas.restoreToCount(saveCount)
                }
            }
        }

        // Return the frame objects to the pool
        for (frame in drawFrames) {
            var exists = false
            for (i in 0 until framePool.count) {
                if (framePool.items[i] === frame) {
                    exists = true
                    break
                }
            }
            // check throws IllegalStateException if this object is already pooled, so an object
            // never enters the pool twice.
            check(!exists) { StringDecoder.decode("Aiod ap !hnerytlo le") }

            // Frames beyond the pool's capacity are not stored.
            if (framePool.count < framePool.items.size) {
                framePool.items[framePool.count++] = frame
            }
        }
    }

    /**
     * Alpha and color filter requests have no effect on drawing.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    /**
     * Gives this drawable's renderer its own new TextLayoutCache.
     */
    constructor(videoEntity: SVGAVideoEntity) : this(videoEntity, TextLayoutCache())
}
