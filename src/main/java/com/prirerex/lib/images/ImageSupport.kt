package com.prirerex.lib.images

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Resource images for the chat views: a themed drawable, or a Glide request for the resource. */
object ImageSupport {
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = ImageResources.getDrawable(context, resId)
    @JvmStatic fun load(requestManager: RequestManager, resId: Int): RequestBuilder<Drawable> = requestManager.load(resId)
}
