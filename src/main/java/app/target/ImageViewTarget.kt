package app.target

import android.graphics.drawable.Drawable

/** A target that shows a loaded drawable in an ImageView: Glide's ImageViewTarget of drawables. */
typealias ImageViewTarget = com.bumptech.glide.request.target.ImageViewTarget<Drawable>
