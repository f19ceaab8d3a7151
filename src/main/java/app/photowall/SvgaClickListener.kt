package app.photowall

import android.view.View
import com.opensource.svgaplayer.SVGAImageView

/**
 * The wall's SVGA view: replays its animation on tap (as the profile screen's SVGA click does) and ignores further
 * taps for 600 ms.
 */
class SvgaClickListener(private val view: SVGAImageView, private val fragment: PhotoWallFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        if (fragment.isAdded) {
            view.startAnimation()
        }
        view.postDelayed(ClickableResetRunnable(view), 600L)
    }
}
