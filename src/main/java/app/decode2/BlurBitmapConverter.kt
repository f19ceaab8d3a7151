package app.decode2

import com.bumptech.glide.load.resource.bitmap.BitmapResource
import kotlin.jvm.functions.Function2
import android.graphics.Bitmap

object BlurBitmapConverter : Function2<Bitmap, BitmapDecoderContext, Any?> {
    override fun invoke(p1: Bitmap, p2: BitmapDecoderContext): Any? {
        // Pairs the bitmap with the context's bitmap pool through BitmapResource.fE.
        return BitmapResource.obtain(p1, p2.bitmapPool)
    }
}
