package app.avatar

import android.widget.ImageView
import app.image5.ImageLoader

/**
 * Avatar loading for list rows that may not have an avatar view.
 */
object AuditScene {
    /** Loads [url] into [view]; does nothing when the row has no avatar view. */
    @JvmStatic
    fun safeAvatarLoad(view: ImageView?, url: String?) {
        if (view == null) return
        ImageLoader.loadUrl(view, url)
    }
}
