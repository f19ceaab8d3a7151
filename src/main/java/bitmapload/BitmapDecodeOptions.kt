package bitmapload

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.Downsampler

/** The bitmap decoding options of an image request (Glide's [Downsampler] options). */
object BitmapDecodeOptions {
    /** The pixel format bitmaps are decoded in. */
    @JvmField
    val DECODE_FORMAT: Option<DecodeFormat> = Downsampler.DECODE_FORMAT
}
