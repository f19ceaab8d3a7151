/*
 * Glide target for picture previews. On success it sets the drawable, marks itself as the holder's
 * currentTarget and fades the image from alpha 0 to 1 over 800 ms. On failure it asks the holder
 * to schedule a retry.
 */
package app.preview2

import android.graphics.drawable.Drawable
import app.target.ImageLoadTargetBase
import app.core4.Logger
import lambdas.StringSplitter
import StringDecoder.StringDecoder as StringDecoder2
import com.bumptech.glide.request.transition.Transition

class PreviewImageTarget(private val holder: MediaPreviewHolder) :
    ImageLoadTargetBase<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // An older target whose load is cleared cannot blank images that a newer target has set.
        if (holder.currentTarget != this) return
        holder.backgroundView?.setImageDrawable(null)
        holder.imageView?.setImageDrawable(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        MediaPreviewHolder.scheduleRetry(holder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

        Logger.log(StringDecoder2.decode("SlylCrelnteylsoaltlaComerGr"), StringDecoder2.decode("pyi aecdr"))

        val view = holder.imageView ?: return

        val animator = holder.animator
        // Cancelling first stops two fades from changing alpha at the same time. The new animator
        // is kept in holder.animator so that reset can cancel it.
        animator?.cancel()

        view.setImageDrawable(resource)

        holder.currentTarget = this

        holder.animator = view
            .animate()
            .alpha(1f)
            .setDuration(800)
            .withEndAction(
                StringSplitter(holder, 2, resource, view)
            )
    }
}
