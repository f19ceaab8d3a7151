package com.prirerex.lib.images

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Image requests for drawable resources. */
object ResourceLoader {
    /** A drawable request for the resource [resId] (Glide applies the resource's theme and signature). */
    @JvmStatic
    fun loadResource(manager: RequestManager, resId: Int): RequestBuilder<Drawable> = manager.load(resId)
}
