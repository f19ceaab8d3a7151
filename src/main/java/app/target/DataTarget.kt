package app.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target

/** The target of a drawable image request (Glide's [Target] of drawables). */
typealias DataTarget = Target<Drawable>
