package com.prirerex.lib.images

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.context5.AppContextHolder2

/**
 * Drawables and bitmaps of the app's resources, themed by the context given (the application's
 * when none is); null when the resource cannot be loaded.
 */
object ImageResources {
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    @JvmStatic fun getDrawable(fragment: Fragment, resId: Int): Drawable? = ContextCompat.getDrawable(fragment.requireContext(), resId)
    @JvmStatic fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(AppContextHolder2.context, resId)
    @JvmStatic fun drawableOf(resId: Int): Drawable? = getDrawable(resId)
    @JvmStatic fun decodeBitmap(resources: Resources, resId: Int): Bitmap? = BitmapFactory.decodeResource(resources, resId)
}
