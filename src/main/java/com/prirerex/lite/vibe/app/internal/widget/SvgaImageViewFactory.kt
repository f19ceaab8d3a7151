/*
 * Creates a new SVGAImageView with loops set to 0 on each call, returned as Any so the caller must
 * cast it.
 */
package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView

class SvgaImageViewFactory(private val context: Context) : () -> Any {
    override operator fun invoke(): Any {
        return SVGAImageView(context).apply {
            loops = 0
        }
    }
}
