package player

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.fI
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads an SVGA file for an SVGAImageView: the parser reads it on its worker and answers on the main
 * thread; the result is a drawable with an empty dynamic entity that the caller fills with its texts
 * and images before showing it.
 */
object SvgaLoader {

    /**
     * The drawable for [file], or null when the file cannot be opened or parsed. [key] names the file
     * in the parser's cache; [view] is the view the drawable is meant for (the caller sets it there).
     */
    @JvmStatic
    suspend fun load(file: File, parser: fI, view: SVGAImageView, key: String): SVGADrawable? =
        suspendCancellableCoroutine { cont ->
            val stream = try {
                FileInputStream(file)
            } catch (e: IOException) {
                null
            }
            if (stream == null) {
                cont.resume(null)
            } else {
                fI.cv(parser, stream, key, object : fI.eu {
                    override fun cv(): fI.eu.L? = null

                    override fun h1(entity: SVGAVideoEntity) {
                        if (cont.isActive) cont.resume(SVGADrawable(entity, SVGADynamicEntity()))
                    }

                    override fun onError() {
                        if (cont.isActive) cont.resume(null)
                    }
                })
            }
        }
}
