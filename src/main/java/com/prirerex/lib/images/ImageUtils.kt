package com.prirerex.lib.images

import android.content.Context
import android.graphics.drawable.Drawable

/** The resource drawable loading of [ImageResources] under the name these callers use. */
object ImageUtils {
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ImageResources.getDrawable(context, resId)
}
