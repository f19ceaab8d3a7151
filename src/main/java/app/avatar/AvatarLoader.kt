package app.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Drawables from resources for the avatar and icon views (default avatars, gender icons,
 * placeholders), through [ContextCompat] so the context's theme applies.
 */
object AvatarLoader {

    /** The drawable of [resId], null when the resource has none. */
    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** The same as [loadDrawable]. */
    @JvmStatic
    fun createDrawable(context: Context, resId: Int): Drawable? = loadDrawable(context, resId)

    /** The same as [loadDrawable]. */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = loadDrawable(context, resId)

    /** A placeholder drawable; [resId] must name a drawable resource. */
    @JvmStatic
    fun loadPlaceholder(context: Context, resId: Int): Drawable =
        loadDrawable(context, resId) ?: throw IllegalArgumentException("no drawable for resource $resId")
}
