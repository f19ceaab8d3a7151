/*
 * Carries the Android context and bitmap pool that the decode mappers need when wrapping a result.
 */
package app.decode2

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as e2
import android.content.Context

data class BitmapDecoderContext(
    val context: Context,
    val bitmapPool: e2
)
