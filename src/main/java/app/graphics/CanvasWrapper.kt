package app.graphics

import android.graphics.Canvas

/** A drawing target over a platform canvas (AppUtils.createCanvas points it at an image's bitmap). */
class CanvasWrapper {
    var canvas: Canvas? = null
}
