/*
 * Serves as the default request provider, turning a context into a Glide RequestBuilder that loads
 * Drawables, scoped by Glide.with to that context.
 */
package app.glide.compose

import kotlin.jvm.functions.Function1 as wN_2
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide as eu
import com.bumptech.glide.RequestBuilder as r2

object GlideDrawableRequestFactory : wN_2<Context, r2<Drawable>> {
    override fun invoke(context: Context): r2<Drawable> {
        return eu.with(context)
            .`as`(Drawable::class.java)
    }
}
