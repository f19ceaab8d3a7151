package app.pairing

import androidx.compose.runtime.State
import app.svga.SvgaDrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.fI

/**
 * Caches each loaded entity under its key, and displays it only while that key is still current.
 */
class EntityLoadCallback(
    private val entities: MutableMap<String, SVGAVideoEntity>,
    private val key: String,
    private val imageView: SVGAImageView,
    private val keyState: State<String>
) : fI.eu {
    // No alternative result is supplied.
    override fun cv(): fI.eu.L? = null

    override fun h1(entity: SVGAVideoEntity) {
        // Cached even when the key is no longer current; only the display step is skipped.
        entities[key] = entity
        // Only show the entity if its key is still the current one.
        if (key == keyState.value) {
            val drawable = SvgaDrawable(entity)
            imageView.setImageDrawable(drawable)
            imageView.mq()
        }
    }

    override fun onError() {
    }
}
