/*
 * Each call forwards to ImageResources, so these loaders share its rules: drawables come themed by
 * the given context, and a resource that cannot be loaded gives null.
 */
package com.prirerex.lib.images

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** The resource drawable/bitmap loading of [ImageResources] under the names these callers use. */
object CacheManager {
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ImageResources.getDrawable(context, resId)
    /**
     * Goes through the application context held in AppContextHolder2, so the drawable gets the
     * application's theme rather than an activity's.
     */
    @JvmStatic fun getDrawable(resId: Int): Drawable? = ImageResources.getDrawable(resId)
    @JvmStatic fun loadDrawable(context: Context, resId: Int): Drawable? = ImageResources.getDrawable(context, resId)
    /**
     * BitmapFactory.decodeResource gives null when the resource cannot be decoded as a bitmap.
     */
    @JvmStatic fun decodeBitmap(resources: Resources, resId: Int): Bitmap? = ImageResources.decodeBitmap(resources, resId)
}
