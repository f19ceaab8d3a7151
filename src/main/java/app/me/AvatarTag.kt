package app.me

import android.graphics.drawable.Drawable
import app.image5.ImageLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * PreviewFragment's cover-load listener: the loading dialog shown while the cover loads is
 * dismissed once the cover is ready or has failed (the fragment dismisses it at once when there is
 * no cover URL). The tree gives no body for it beyond that comment.
 */
class AvatarTag(private val fragment: PreviewFragment) : ImageLoader.ImageLoadListener {

    override fun onLoadStarted() {}

    override fun onResourceReady2(resource: Drawable?, dataSource: DataSource?) {
        if (fragment.isAdded) fragment.hideLoading()
    }

    override fun onLoadError(e: GlideException?) {
        if (fragment.isAdded) fragment.hideLoading()
    }
}
