package app.graphics

import android.graphics.Canvas

/** One platform canvas with no bitmap, shared by callers that need a canvas to start from. */
object SharedCanvas {
    val canvas: Canvas by lazy { Canvas() }
}
