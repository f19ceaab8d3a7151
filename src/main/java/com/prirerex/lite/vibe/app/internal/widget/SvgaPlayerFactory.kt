/*
 * Creates a new SVGAParser for the stored context on each call, typed as Any for the caller.
 */
package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import com.opensource.svgaplayer.SVGAParser

class SvgaPlayerFactory(private val context: Context) : () -> Any {
    override operator fun invoke(): Any {
        return SVGAParser(context)
    }
}
