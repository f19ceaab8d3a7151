package com.prirerex.lib.images

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.context5.AppContextHolder2

/** Loads resource drawables: with the context's theme, or from the application's resources. */
object DrawableLoader {
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ImageResources.getDrawable(context, resId)

    /** The drawable under the given theme (none when null), from the application's resources. */
    @JvmStatic fun load(resId: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(AppContextHolder2.context.resources, resId, theme)

    /** The drawable themed by the context; a missing resource throws Resources.NotFoundException. */
    @JvmStatic fun load(context: Context, resId: Int): Drawable =
        ImageResources.getDrawable(context, resId) ?: throw Resources.NotFoundException(resId.toString())
}
