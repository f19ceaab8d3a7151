/*
 * Draws a string repeated over a grid, tilted 20 degrees counter-clockwise about the view centre,
 * as a faint overlay. setWatermark stores the text and optional grid size and invalidates; onDraw
 * works out positions from the current width and height on every draw.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.prirerex.lib.images.wrapper.ViewWrapper

import app.core4.DensityUtils

class WaterMarkView(context: Context, attrs: AttributeSet?, defStyle: Int) : ViewWrapper(context, attrs, defStyle) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val paintLazy by lazy {
        Paint().apply {
            // Alpha 26 of 255 makes the text about 10% opaque black.
            color = Color.argb(26, 0, 0, 0)
            textSize = DensityUtils.dpToPx(context, 15F).toFloat()
            style = Paint.Style.FILL
        }
    }

    private val paint get() = paintLazy
    private var text: String? = null
    private var rowCount: Int? = null
    private var columnCount: Int? = null

    fun setWatermark(text: String, rows: Int? = null, columns: Int? = null) {
        this.text = text
        this.rowCount = rows
        this.columnCount = columns
        val textWidth = paint.measureText(text)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the rotation from reaching later drawing on this canvas.
        canvas.save()
        canvas.rotate(-20F, width / 2F, height / 2F)
        val s = text
        if (s != null) {
            // Defaults are 8 rows and 4 columns. Rows start at 1 because drawText's y is the
            // baseline. Columns run from -1 to columns, so with width 400 and 4 columns text
            // starts at x = -100, 0, 100, 200, 300, 400.
            val rows = rowCount ?: 8
            val columns = columnCount ?: 4
            val h = height.toFloat() / rows
            val w = width.toFloat() / columns
            (1..rows).forEach { y ->
                (-1..columns).forEach { x ->
                    canvas.drawText(s, x * w, y * h, paint)
                }
            }
        }

        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(specW: Int, specH: Int) {
        super.onMeasure(specW, specH)
        setMeasuredDimension(specW, specH)
    }
}
