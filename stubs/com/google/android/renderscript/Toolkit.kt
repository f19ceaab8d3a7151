/*
 * Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
 * which no registry serves: only the member this tree calls, as a small working replacement.
 */
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {

    /**
     * Returns a blurred copy of [inputBitmap] (an ARGB_8888 copy is made first): a box blur of
     * [radius] pixels (1..25) run horizontally, then vertically, over every channel.
     */
    @JvmStatic
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius must be in 1..25: $radius" }
        val source = inputBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val pass = IntArray(width * height)
        boxBlur(pixels, pass, width, height, radius, horizontal = true)
        boxBlur(pass, pixels, width, height, radius, horizontal = false)
        source.setPixels(pixels, 0, width, 0, 0, width, height)
        return source
    }

    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val p = src[if (horizontal) line * width + k else k * width + line]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                    n++
                }
                dst[if (horizontal) line * width + i else i * width + line] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
