/*
 * Pairs a context with the bitmap pool used to wrap results.
 */
package app.decode2

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.content.Context

data class BitmapDecoderContext(
    val context: Context,
    val bitmapPool: BitmapPool
)
