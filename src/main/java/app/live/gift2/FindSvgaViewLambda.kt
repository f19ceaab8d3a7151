/*
 * Finds the SVGA player view in the controller's activity, returning null when the current layout
 * does not contain it.
 */
package app.live.gift2

import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView

class FindSvgaViewLambda(
    private val controller: LiveGiftController,
) :
    (() -> SVGAImageView?) {

    override fun invoke(): SVGAImageView? {
        return controller.activity.findViewById<SVGAImageView>(R.id.d79)
    }
}
