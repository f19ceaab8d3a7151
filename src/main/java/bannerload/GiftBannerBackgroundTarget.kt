package bannerload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prirerex.lite.vibe.app.internal.widget.gift.GiftBannerView

/** Puts a loaded banner image behind the activity-gift banner's row; a cleared load removes it. */
class GiftBannerBackgroundTarget(private val banner: GiftBannerView) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        banner.bannerLayout.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        banner.bannerLayout.background = placeholder
    }
}
