package gif

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions

/** The GIF decoding options of an image request (Glide's [GifOptions]). */
object GifDecodeOptions {
    /** The pixel format GIF frames are decoded in. */
    @JvmField
    val DECODE_FORMAT: Option<DecodeFormat> = GifOptions.DECODE_FORMAT

    /** When true, a GIF is decoded as a still image (its first frame). */
    @JvmField
    val DISABLE_ANIMATION: Option<Boolean> = GifOptions.DISABLE_ANIMATION
}
