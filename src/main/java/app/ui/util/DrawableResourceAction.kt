/*
 * Cache-draw block that fetches the drawable for resId from CacheManager. It registers a
 * DrawDrawableCommand through onDrawWithContent and returns the result, so the lookup happens when
 * the cache block runs rather than on every frame.
 */
package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.prirerex.lib.images.CacheManager
import androidx.compose.ui.draw.CacheDrawScope

/**
 * Drawable 资源绘制动作
 *
 * 构造函数参数：
 * - context: 上下文，用于获取 Drawable
 * - resId: Drawable 资源ID
 *
 **/
 class DrawableResourceAction(
    private val context: Context,
    private val resId: Int
) : (CacheDrawScope) -> Any? {

    override operator fun invoke(drawScope: CacheDrawScope): Any? {
        // 通过缓存管理器获取 Drawable，并注册绘制命令
        val drawable: Drawable? = CacheManager.getDrawable(context, resId)
        return drawScope.onDrawWithContent(DrawDrawableCommand(drawable))
    }
}
