package bitmapload

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Rounds the image's corners by a radius in pixels: Glide's [RoundedCorners]. */
typealias RoundCornerTransformation = RoundedCorners
