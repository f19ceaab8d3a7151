/*
 * Bundles what an image request needs: the context, an animate flag, the request provider, and
 * optional transformations and options. Its companion supplies the default Drawable provider.
 */
package app.glide.compose

import kotlin.jvm.functions.Function1 as wN_2
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder as r2

class GlideImageConfig(
    val context: Context,
    val animate: Boolean,
    val requestProvider: wN_2<Context, r2<Drawable>>,
    val transformations: List<ImageScaleTransformation>?,
    val options: List<Any>?,
) {
    companion object {
        val requestFactory = GlideDrawableRequestFactory
    }
}
