package imageload

import android.graphics.Bitmap

/** A bitmap transformation of an image request: Glide's Transformation of bitmaps. */
typealias Transformation = com.bumptech.glide.load.Transformation<Bitmap>
