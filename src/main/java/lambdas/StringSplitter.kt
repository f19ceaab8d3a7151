package lambdas

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.preview2.MediaPreviewHolder

/**
 * End action of a preview image's fade-in (PreviewImageTarget passes kind 2): the faded-in image
 * becomes the background the next preview fades in over, and the next preview is scheduled.
 */
class StringSplitter(
    private val holder: MediaPreviewHolder,
    private val kind: Int,
    private val resource: Drawable,
    private val view: ImageView
) : Runnable {

    override fun run() {
        if (holder.currentTarget == null || holder.imageView !== view) return
        holder.backgroundView?.setImageDrawable(resource)
        MediaPreviewHolder.scheduleRetry(holder)
    }
}
