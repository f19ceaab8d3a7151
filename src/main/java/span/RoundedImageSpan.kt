package span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Image span for icons inside a line of text (coin, intimacy and tag icons). The drawable keeps the
 * bounds the caller set and is drawn centred on the text line, so a small icon sits in the middle of
 * the letters instead of on the baseline.
 */
class RoundedImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // Grow the line just enough for an icon taller than the font, keeping it centred.
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val iconHeight = bounds.height()
            val centre = fontMetrics.ascent + fontHeight / 2
            val top = minOf(fontMetrics.ascent, centre - iconHeight / 2)
            val bottom = maxOf(fontMetrics.descent, centre + iconHeight - iconHeight / 2)
            fm.ascent = top
            fm.top = top
            fm.descent = bottom
            fm.bottom = bottom
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val d = drawable
        val fontMetrics = paint.fontMetricsInt
        // y is the baseline: centre the icon on the middle of the font's ascent..descent.
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
