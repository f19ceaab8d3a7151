/*
 * Reports a weakly held SVGA image view's size and resource name, so the holder never keeps the
 * view alive; both methods return a fallback once the view is gone.
 */
package com.opensource.svgaplayer

import avatar.DataRange
import StringDecoder.StringDecoder
import java.lang.ref.WeakReference

internal abstract class WeakViewHolder(val viewRef: WeakReference<SVGAImageView>) : DataRange {

    constructor(view: SVGAImageView) : this(WeakReference(view))

    val enabled = true

    override fun getSize(): DataRange.Size? {
        if (!enabled) {
            return null
        }
        val view = this.viewRef.get()
        // Null after the view is collected; width and height are zero before layout.
        val size = if (view != null) DataRange.Size(view.width, view.height) else null
        if (size != null) {
            // Log message lambda; it is built but never invoked.
            { StringDecoder.decode("gtiei:rSTpaeB= amzdegitt") + getResourceName2() + StringDecoder.decode(", size=") + size }
        }
        return size
    }

    fun getResourceName2(): String {
        return try {
            val view = this.viewRef.get()
            val id = view?.let { it.context.resources.getResourceName(it.id) }
            // A cleared view is turned into an exception so it shares the lookup-failure fallback.
            if (id != null) id else throw RuntimeException()
        } catch (e: Exception) {
            e.printStackTrace()
            StringDecoder.decode("unknown")
        }
    }
}
