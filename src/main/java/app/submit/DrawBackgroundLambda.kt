/*
 * Draw-behind step: brush over the whole area, then the optional image, then the content on top.
 */
package app.submit

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

class DrawBackgroundLambda(private val brush: Brush, private val image: ImageBitmap? , private val imageHeight: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        p1.drawRect(
            brush = brush
        )
        // 图片按整体宽度和给定高度绘制
        if (image != null)
            // Both sizes are truncated to whole pixels; an imageHeight of 120.7 draws 120 pixels
            // tall.
            p1.drawImage(
                image = image,
                dstSize = IntSize(p1.size.width.toInt(), imageHeight.toInt())
            )
       p1.drawContent()
    }
}
