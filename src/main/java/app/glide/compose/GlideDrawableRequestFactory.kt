/*
 * Supplies a Glide request builder that decodes into Drawable resources for a given context.
 */
package app.glide.compose

import kotlin.jvm.functions.Function1
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object GlideDrawableRequestFactory : Function1<Context, RequestBuilder<Drawable>> {
    override fun invoke(context: Context): RequestBuilder<Drawable> {
        // GlideImageConfig exposes this object as its requestFactory.
        return Glide.with(context)
            .`as`(Drawable::class.java)
    }
}
