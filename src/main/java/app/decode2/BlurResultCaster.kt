package app.decode2

import com.bumptech.glide.load.engine.Resource
import kotlin.jvm.functions.Function2
import android.graphics.Bitmap

object BlurResultCaster : Function2<Bitmap, BitmapDecoderContext, Any?> {
    override fun invoke(p1: Bitmap, p2: BitmapDecoderContext): Any? {
        // Passes the resource mapper's result through only when it is a Resource, else null.
        return BlurBitmapDecoder.resourceMapper(p1, p2) as? Resource<*>
    }
}
