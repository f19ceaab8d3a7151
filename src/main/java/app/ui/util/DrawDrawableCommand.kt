/*
 * Draw command that sizes the drawable to the whole draw area and paints it on the native Android
 * canvas. It then draws the composable's own content on top. With a null drawable, only the
 * content is drawn.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

/**
 * 绘制 Drawable 的绘制命令
 **/
 class DrawDrawableCommand(
    private val drawable: Drawable?
) : (ContentDrawScope) -> Unit {

    override operator fun invoke(drawScope: ContentDrawScope) {
        drawable?.apply {
            // 按绘制区域尺寸设置边界（宽高以 Float 位打包在 Long 中）
            setBounds(
                0,
                0,
                drawScope.size.width.toInt(),
                drawScope.size.height.toInt()
            )

            // 在底层 Android Canvas 上绘制 Drawable
            draw(drawScope.drawContext.canvas.nativeCanvas)
        }
        // 绘制原有内容
        drawScope.drawContent()
    }
}
