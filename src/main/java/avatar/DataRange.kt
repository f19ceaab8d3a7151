package avatar

import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Where a loaded animation goes: the size it is shown at (null while unknown or no longer wanted),
 * and what to do with the entity once loaded, or when the load failed.
 */
interface DataRange {

    /** A target size in pixels; before layout both can be zero. */
    data class Size(val width: Int, val height: Int)

    fun getSize(): Size?

    fun onVideoItemReady(videoItem: SVGAVideoEntity)

    fun onError()
}
