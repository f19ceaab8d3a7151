/*
 * On each call, supplies a Glide request for the fixed default avatar drawable, built with the
 * FansAdapter's context.
 */
package app.ui9

import android.graphics.drawable.Drawable
import app.imageload.AvatarLoader
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.RequestBuilder

class DefaultAvatarIcon(private val syncTask: FansAdapter) :
    () -> RequestBuilder<Drawable>? {
    
    override fun invoke(): RequestBuilder<Drawable>? {
        return AvatarLoader.loadDrawable(
            syncTask.context,
            R.mipmap.st_
        )
    }
}
