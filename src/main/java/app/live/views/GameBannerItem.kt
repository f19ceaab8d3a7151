/*
 * Describes a timed banner shown by the animation layer. `buildView` inflates the banner layout
 * and wraps it in `ViewHolderWrapper`, and `play` then fills that holder. It loads two GIF images
 * from `thumbUrl` and `coverUrl`, showing `placeholderRes` while they load, and wires click
 * handlers on the whole view and on the close button. It also sets a label whose icon is loaded in
 * the background. `play` needs a holder made by `buildView`.
 */
package app.live.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.animation.AnimationSession
import app.animation.TypedAnimationSpec
import app.animation.ViewHolder
import app.image5.ImageLoader
import app.ui12.ActivityHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class GameBannerItem(
    val thumbUrl: String?,
    val coverUrl: String?,
    val iconUrl: String?,
    @JvmField
    val subtitle: String?,
    val placeholderRes: Int = R.mipmap.st_,
    @JvmField
    val extras: (String) -> Unit
) : TypedAnimationSpec<ViewHolder>(5.seconds.inWholeMilliseconds) {

    /*
     * The banner is shown for five seconds (handed to the base constructor above, which keeps the
     * total as a final field).
     */

    override fun buildView(context: Context): ViewHolder {
        val view = LayoutInflaterProvider.from(context)
            .inflate(R.layout.sf_, null)
        return ViewHolderWrapper(view)
    }

    override fun play(viewHolder: ViewHolder, callback: AnimationSession) {
        // Any other `ViewHolder` type throws `ClassCastException` here.
        val vh = viewHolder as ViewHolderWrapper
        // Naming the receiver keeps the banner data reachable for the listener. Inside the `apply`
        // block below, `this` means the `TextView`.
        val item = this

        // Both image loads use the same placeholder resource.
        ImageLoader.loadGif(
            context = vh.itemView.context,
            view = vh.itemView.findViewById<ImageView>(R.id.o8u),
            url = thumbUrl,
            loadingRecId = placeholderRes,
        )
        ImageLoader.loadGif(
            context = vh.itemView.context,
            view = vh.itemView.findViewById<ImageView>(R.id.o3s),
            url = coverUrl,
            loadingRecId = placeholderRes,
        )

        // The whole banner's listener gets the view, the animation session and this banner's data.
        vh.itemView.setOnClickListener(UrlClickListener(vh.itemView, callback, item))
        val closeButton = vh.itemView.findViewById<View>(R.id.o1c)
        // The close button's listener gets only the button and the session, not the banner data.
        closeButton.setOnClickListener(DebouncedClickListener(closeButton, callback))

        vh.itemView.findViewById<TextView>(R.id.hjk).apply {
            text = vh.itemView.context.getString(R.string.qdk)

            // The icon request is skipped when `ActivityHelper` reports the context destroyed,
            // since `Glide.with` rejects a destroyed activity, or when there is no icon URL. In
            // either case the label keeps its plain text.
            if (!ActivityHelper.isDestroyed(vh.itemView.context) && iconUrl != null) {
                // The request is tied to the `TextView` through `Glide.with(this)` and decoded as
                // a `Drawable`, which is handed to a target holding both the item view and the
                // label.
                Glide.with(this).`as`(Drawable::class.java).load(iconUrl)
                    .into(DrawableSpanTextTarget(vh.itemView, this))
            }
        }
    }
}
