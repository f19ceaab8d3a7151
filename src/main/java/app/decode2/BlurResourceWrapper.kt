/*
 * Turns a bitmap into a lazily created drawable resource. It first wraps the bitmap with the pool
 * through the bitmap pool converter, then wraps that result with the context's resources.
 */
package app.decode2

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import kotlin.jvm.functions.Function2
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource

object BlurResourceWrapper : Function2<Bitmap, BitmapDecoderContext, Any?> {
    override fun invoke(p1: Bitmap, p2: BitmapDecoderContext): Any? {
        val result = BlurBitmapDecoder.bitmapPoolMapper(p1, p2) as Resource<Bitmap>?
        val resources = p2.context.resources
        return if (result == null) null else LazyBitmapDrawableResource.obtain(resources, result)
    }
}
