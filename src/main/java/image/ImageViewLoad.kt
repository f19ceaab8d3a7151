package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into this view with Glide, showing [placeholder] until it arrives (and when it fails); a null or
 * empty url shows the placeholder only.
 */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
