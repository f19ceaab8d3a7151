package com.prirerex.lib.images

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Thumbnail requests that show a resource image while the real one loads. */
object ThumbnailBuilder {

    /** A Glide request for the resource [resId], to pass to `thumbnail(...)`. */
    @JvmStatic
    fun placeholderThumbnail(requestManager: RequestManager, resId: Int): RequestBuilder<Drawable> =
        requestManager.load(resId)
}
