/*
 * Shrinks a bitmap during a Glide transformation so that its target sides stay within a configured
 * limit and its byte count stays near 100 MiB. The smallest of the byte, width and height factors
 * drives a single rescale. When no scaling is needed, the original resource is returned untouched.
 */
package app.glide.compose

import B8f.wN_2
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import Cgk.GO
import Cok.lO
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.eu
import com.bumptech.glide.jf_2
import sizing.SizeOptions
import StringDecoder.StringDecoder
import java.security.MessageDigest

abstract class ImageScaleTransformation : wN_2<Bitmap> {
    final override fun cv(
        context: jf_2,
        resource: GO<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): GO<Bitmap> {
        if (!COc.wN_2.p3(outWidth, outHeight)) {
            throw java.lang.IllegalArgumentException(
                "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL"
            )
        }

        val bitmapPool: BitmapPool = eu.h1(context).p3

        val bitmap: Bitmap = resource.get()

        // Int.MIN_VALUE stands for the original size, so the bitmap's own dimension is used.
        val finalWidth = if (outWidth == Int.MIN_VALUE) bitmap.width else outWidth
        val finalHeight = if (outHeight == Int.MIN_VALUE) bitmap.height else outHeight

        val maxSize =
            eu.h1(context).wN.h1().Q9.fE(SizeOptions.sizeLimit)
        // Bitmaps at or above this byte count are scaled down proportionally
        val maxBitmapByteCount = 1024 * 1024 * 100f

        // Example: an 8000x8000 ARGB_8888 bitmap holds 256,000,000 bytes, which gives 104,857,600
        // / 256,000,000 ≈ 0.41.
        val scaleBySize = if (bitmap.byteCount < maxBitmapByteCount) {
            1f
        } else {
            maxBitmapByteCount / bitmap.byteCount.toFloat()
        }

        val scaledWidth = if (maxSize != null) maxSize.toFloat() else Float.MAX_VALUE
        val scaledHeight = if (maxSize != null) maxSize.toFloat() else Float.MAX_VALUE

        // Example: a limit of 2048 with a 4096 x 3000 target gives 0.5 and about 0.68, and the
        // smaller factor, 0.5, wins. With no limit, the bounds are Float.MAX_VALUE and both
        // factors stay 1.
        val scaleByWidth =
            if (scaledWidth > 0 && finalWidth > scaledWidth) scaledWidth / finalWidth else 1f
        val scaleByHeight =
            if (scaledHeight > 0 && finalHeight > scaledHeight) scaledHeight / finalHeight else 1f

        val scaleBySide = minOf(scaleByHeight, scaleByWidth)
        val scale = minOf(scaleBySide, scaleBySize)
        Log.d(StringDecoder.decode("LmTmgifaLoetipaatirsrtimnnoaBr"), "transform sizeScale=$scaleBySize sideScale=$scaleBySide")
        // A scale of exactly 1 keeps the source bitmap even when the requested size differs from
        // it.
        val scaledBitmap = if (scale == 1f) {
            bitmap
        } else {
            val width = (finalWidth * scale).toInt()
            val height = (finalHeight * scale).toInt()
            Bitmap.createScaledBitmap(
                bitmap,
                width,
                height,
                false
            )
        }

        // Only a newly created bitmap gets a new wrapper with the pool; otherwise the incoming
        // resource is returned as is.
        return if (bitmap != scaledBitmap) lO(
            scaledBitmap,
            bitmapPool
        ) else resource
    }

    /**
     * Final, so every subclass feeds the same fixed bytes, the ones also used as the log tag.
     */
    final override fun h1(digest: MessageDigest) {
        digest.update(
            StringDecoder.decode("LmTmgifaLoetipaatirsrtimnnoaBr").toByteArray(com.bumptech.glide.load.Key.CHARSET)
        )
    }
}
