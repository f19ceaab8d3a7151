/*
 * Builds a Glide request for the default avatar drawable from the host's context, or returns null
 * when that context is null so that no request is made.
 */
package app.ui9

import android.graphics.drawable.Drawable
import app.imageload.AvatarLoader
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.RequestBuilder

class OptionalAvatarIcon(
    private val host: AnchorChangeAvatarNotifyType
) : () -> RequestBuilder<Drawable>? {
    
    override fun invoke(): RequestBuilder<Drawable>? {
        host.context?.let { context ->
            return AvatarLoader.loadDrawable(
                context,
                R.mipmap.st_
            )
        }
        return null
    }
}
