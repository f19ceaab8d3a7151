/*
 * Groups the settings for a Glide image load: context, animation flag, a request-builder function,
 * and optional transformation and option lists, with a ready factory in the companion.
 */
package app.glide.compose

import kotlin.jvm.functions.Function1
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

class GlideImageConfig(
    val context: Context,
    val animate: Boolean,
    val requestProvider: Function1<Context, RequestBuilder<Drawable>>,
    val transformations: List<ImageScaleTransformation>?,
    val options: List<Any>?,
) {
    companion object {
        val requestFactory = GlideDrawableRequestFactory
    }
}
