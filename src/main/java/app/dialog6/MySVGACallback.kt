package app.dialog6

import android.view.View
import com.opensource.svgaplayer.SVGACallback

/** The prize sheet's animation callback: once the animation has played, it is hidden. */
class MySVGACallback(private val fragment: SvgaSheetFragment) : SVGACallback {
    override fun onPause() {}

    override fun onFinished() {
        // What the sheet shows after its animation is not in the tree: the finished animation is hidden.
        fragment.svgaImg.visibility = View.GONE
    }

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
