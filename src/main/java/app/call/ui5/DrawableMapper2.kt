package app.call.ui5

import android.graphics.drawable.Drawable
import app.image.ImageStateHolder

/**
 * Ignores the given drawable and returns the shared holder's current value.
 */
internal object DrawableMapper2 : (Drawable) -> Any? {
    /**
     * Returns null whenever the holder's reference is empty, so callers must handle null.
     */
    override fun invoke(drawable: Drawable): Any? = ImageStateHolder.getInstance().reference.get()
}
