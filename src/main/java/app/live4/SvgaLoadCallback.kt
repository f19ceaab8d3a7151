package app.live4

import StringDecoder.StringDecoder
import app.core4.Logger
import com.opensource.svgaplayer.L
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * The user card's follow animation load (UserCardDialog.playSvga): once loaded, the animation is set
 * on the card's svga view and played (the view's loops were set by the card: once after a follow tap
 * ([fromClick]), else repeating); a failed load is only logged, as the room's other svga loads do.
 */
class SvgaLoadCallback(private val dialog: UserCardDialog, private val fromClick: Boolean) : L(dialog.svgaView) {
    override fun h1(entity: SVGAVideoEntity) {
        val view = dialog.svgaView
        view.setVideoItem(entity)
        view.mq()
    }

    override fun onError() {
        Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("err"))
    }
}
