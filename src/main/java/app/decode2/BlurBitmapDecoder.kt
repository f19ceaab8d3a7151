package app.decode2

import B8f.p1_2
import B8f.r2
import com.bumptech.glide.load.engine.Resource as GO
import kotlin.jvm.functions.Function2 as Dz_2
import J9i.tg
import android.graphics.Bitmap
import android.util.Log
import com.google.android.renderscript.Toolkit
import StringDecoder.StringDecoder
import java.io.IOException

/**
 * Decodes with the delegate, blurs the bitmap in repeated passes, then maps the result to Output.
 */
class BlurBitmapDecoder<Input, Output>(
    val decoderContext: BitmapDecoderContext,
    val delegate: r2<Input, Bitmap>,
    transformation: Dz_2<in Bitmap, in BitmapDecoderContext, out GO<Output>>,
) : r2<Input, Output> {

    /**
     * The cast drops variance so the transformation can be invoked with a concrete Bitmap and
     * context.
     */
    val transformation = transformation as Dz_2<Bitmap, BitmapDecoderContext, GO<Output>>

    @Throws(IOException::class)
    override fun cv(source: Input, width: Int, height: Int, options: p1_2): GO<Output>? {
        val param = options.fE(BlurOptions.blurOption)
        // A null from the delegate or its resource yields null, and nothing is blurred.
        val result = delegate.cv(source, width, height, options) ?: return null
        val bitmap = result.get() ?: return null
        var blurBitmap = bitmap
        val blurRadius = tg.adr(0, 0, 25)
        val blurCount = tg.adr(0, 0, 25)
        // Blurs only when both radius and count are non-zero; each pass blurs the previous pass's
        // output.
        if (blurRadius != 0 && blurCount != 0) {
            repeat(blurCount) {
                blurBitmap = Toolkit.blur(blurBitmap, blurRadius)
            }
        }
        return transformation(blurBitmap, decoderContext)
    }

    @Throws(IOException::class)
    override fun h1(source: Input, options: p1_2): Boolean {
        val param = options.fE(BlurOptions.blurOption)
        val handle = param != null
        Log.d(StringDecoder.decode("BarpuctredlieDBom"), "handle $handle")
        // Accepts only requests carrying the blur option whose source the delegate also accepts.
        return handle && delegate.h1(source, options)
    }

    companion object {
        val bitmapPoolMapper: Dz_2<Bitmap, BitmapDecoderContext, Any?> = BlurBitmapConverter
        val resourceMapper: Dz_2<Bitmap, BitmapDecoderContext, Any?> = BlurResourceWrapper
    }
}
