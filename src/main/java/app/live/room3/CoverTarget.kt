/*
 * Handles the outcome of a Glide picture load for LivePreviewHolder. On success it shows the
 * drawable and fades the picture view in over 800 ms. On failure it asks the holder to schedule
 * another attempt, and on clear it empties the views.
 */
package app.live.room3

import StringDecoder.StringDecoder
import android.graphics.drawable.Drawable
import app.engine.PendingTask
import app.core4.Logger
import app.target.ImageLoadTargetBase
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that fades in the loaded preview picture.
 */
class CoverTarget(val host: LivePreviewHolder) :
    ImageLoadTargetBase<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Logger.i(TAG, StringDecoder.decode("pyi aecdr"))
        val target = host.pictureView ?: return

        // Cancelling the running fade first keeps its end action from firing for the picture being
        // replaced.
        host.animator?.cancel()
        target.setImageDrawable(resource)
        host.coverTarget = this

        host.animator = target.animate()
            .alpha(1f)
            .setDuration(800)
            .withEndAction(PendingTask(host, 2, resource, target))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        host.scheduleRetry()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Only the target that last received a picture clears the views, so a superseded target's
        // clear leaves the newer picture untouched.
        if (host.coverTarget == this) {
            host.coverView?.setImageDrawable(null)
            host.pictureView?.setImageDrawable(null)
        }
    }

    companion object {
        private val TAG: String
            get() = LivePreviewHolder.TAG
    }
}
