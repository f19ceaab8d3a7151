/*
 * Adapts a delegate decoder that yields a bitmap. It decodes through the delegate, may blur the
 * bitmap repeatedly with the RenderScript Toolkit, and then hands it to a transformation that
 * builds the output resource from the shared context. A load is accepted only when the blur option
 * is present and the delegate also handles the source. The companion exposes two
 * bitmap-to-resource converters, one built on the other.
 */
package app.decode2

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import kotlin.jvm.functions.Function2
import android.graphics.Bitmap
import android.util.Log
import com.google.android.renderscript.Toolkit
import StringDecoder.StringDecoder
import java.io.IOException

class BlurBitmapDecoder<Input : Any, Output>(
    val decoderContext: BitmapDecoderContext,
    val delegate: ResourceDecoder<Input, Bitmap>,
    transformation: Function2<in Bitmap, in BitmapDecoderContext, out Resource<Output>>,
) : ResourceDecoder<Input, Output> {

    val transformation = transformation as Function2<Bitmap, BitmapDecoderContext, Resource<Output>>

    @Throws(IOException::class)
    override fun decode(source: Input, width: Int, height: Int, options: Options): Resource<Output>? {
        val param = options.get(BlurOptions.blurOption)
        // A null from the delegate, or a resource with no bitmap, ends the decode with null.
        val result = delegate.decode(source, width, height, options) ?: return null
        val bitmap = result.get() ?: return null
        var blurBitmap = bitmap
        val blurRadius = 0.coerceIn(0, 25)
        val blurCount = 0.coerceIn(0, 25)
        if (blurRadius != 0 && blurCount != 0) {
            // Each pass blurs the previous pass's output, so the count compounds the effect.
            repeat(blurCount) {
                blurBitmap = Toolkit.blur(blurBitmap, blurRadius)
            }
        }
        return transformation(blurBitmap, decoderContext)
    }

    @Throws(IOException::class)
    override fun handles(source: Input, options: Options): Boolean {
        val param = options.get(BlurOptions.blurOption)
        val handle = param != null
        Log.d(StringDecoder.decode("BarpuctredlieDBom"), "handle $handle")
        return handle && delegate.handles(source, options)
    }

    companion object {
        val bitmapPoolMapper: Function2<Bitmap, BitmapDecoderContext, Any?> = BlurBitmapConverter
        val resourceMapper: Function2<Bitmap, BitmapDecoderContext, Any?> = BlurResourceWrapper
    }
}
