package bannerload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prirerex.lite.vibe.app.internal.widget.gift.GiftFloatingBannerGroupView

/** Puts a loaded banner image behind the row of a floating gift banner; a cleared load removes it. */
class BannerBackgroundTarget(private val container: GiftFloatingBannerGroupView) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        container.bannerLayout.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        container.bannerLayout.background = placeholder
    }
}
