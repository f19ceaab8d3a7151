package com.prirerex.lib.images

import com.bumptech.glide.RequestBuilder

/** Glide request helpers of the gift views. */
object GlideExt {
    /** The request with [resId] shown while the image loads. */
    @JvmStatic fun <T> placeholder(request: RequestBuilder<T>, resId: Int): RequestBuilder<T> = request.placeholder(resId)
}
