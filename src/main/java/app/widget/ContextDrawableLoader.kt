/*
 * Supplies the loader_drawable resource for the held context as a no-argument Drawable function.
 */
package app.widget

import android.content.Context
import android.graphics.drawable.Drawable

class ContextDrawableLoader(private val context: Context) : () -> Drawable {
    override fun invoke(): Drawable {
        return com.prirerex.lib.images.DrawableLoader.load(
            context,
            com.prirerex.lite.vibe.app.R.drawable.loader_drawable
        )
    }
}
