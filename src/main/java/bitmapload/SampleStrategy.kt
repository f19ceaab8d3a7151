package bitmapload

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** How decoded bitmaps are scaled down to the target size (Glide's [DownsampleStrategy]). */
object SampleStrategy {
    @JvmField
    val DEFAULT: DownsampleStrategy = DownsampleStrategy.DEFAULT

    /** The request option that carries the strategy. */
    @JvmField
    val OPTION: Option<DownsampleStrategy> = DownsampleStrategy.OPTION
}
