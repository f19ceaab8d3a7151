package app.dispatch4

import android.graphics.drawable.Drawable

import app.svga.SvgaDrawable

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Runs one deferred call chosen by kind. Target and argument are cast to the types that branch
 * expects, so a mismatched pair fails with ClassCastException only when the runnable runs.
 * The branches of kinds nothing posts that cannot compile (0-3, 5, 7-10) are in TaskRunnableInternals.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            4 -> throw NullPointerException()
            6 -> (target as Function1<Drawable, *>).invoke(argument as Drawable)
            else -> {
                val videoItem = target as SVGAVideoEntity
                val view = argument as SVGAImageView
                videoItem.Dz(view.getMAntiAlias())
                view.setVideoItem(videoItem)
                val drawable = view.getDrawable() as? SvgaDrawable
                drawable?.scaleType = view.getScaleType()
                if (view.getMAutoPlay()) {
                    view.mq()
                }
            }
        }
    }
}
