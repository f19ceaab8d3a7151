/*
 * Top-level binding helpers, exposed to Java as ImageLoaderKt, that forward to ImageLoader and
 * ViewAndNetUtil. A null visible counts as false, and a null radius or errorRes becomes 0 for
 * sized loads.
 */
@file:JvmName("ImageLoaderKt")

package app.image4

import android.view.View
import android.widget.ImageView
import app.image5.ImageLoader
import app.ui12.FeatureFlags

fun loadImage(view: ImageView, url: String?, errorRes: Int?) {
    ImageLoader.loadImageWithDefaults(view.context, view, url, errorRes)
}

fun setVisible(view: View, visible: Boolean?) {
    FeatureFlags.ViewAndNetUtil.setVisibleOrGone(view, visible == true)
}

fun loadImageSized(view: ImageView, url: String?, radius: Float?, errorRes: Int?) {
    ImageLoader.loadTransformed(view.context, view, url, radius ?: 0f, errorRes ?: 0)
}
