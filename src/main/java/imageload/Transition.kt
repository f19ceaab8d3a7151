package imageload

import android.graphics.drawable.Drawable

/** How a loaded drawable is put on its view (Glide's Transition of drawables). */
typealias Transition = com.bumptech.glide.request.transition.Transition<in Drawable>
