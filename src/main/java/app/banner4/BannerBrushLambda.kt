/*
 * Builds the banner's background paint inside a Compose draw cache. It prepares a translucent
 * vertical gradient, two corner radii, two corner highlight gradients and two images from mipmap
 * resources. It then hands them all to BannerBrush, which onDrawBehind runs on each draw. All this
 * work happens in the cache block, so it repeats only when the cache is rebuilt, such as on a size
 * change. The class is itself a (CacheDrawScope) -> DrawResult, so an instance can be passed
 * straight to Modifier.drawWithCache.
 */
package app.banner4

import android.content.Context
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.prirerex.lite.vibe.app.R

/**
 * Holds the Context only to resolve the two mipmap drawables each time the cache block runs.
 */
class BannerBrushLambda(
    @JvmField val context: Context
) : (CacheDrawScope) -> DrawResult {

    /**
     * With the scope as receiver, dp.toPx and size use its density and draw size. Example: at
     * density 2, 45dp is 90px, so on a 200x60px banner spot runs from (0,0) to (90,60) and grid
     * from (110,0) to (200,60); the clamps keep both inside a banner smaller than 45dp.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {

        val base = Brush.verticalGradient(
            colors = listOf(
                Color(0xCC341AB9),
                Color(0xCC9C21E4)
            )
        )

        val lineStart = CornerRadius(6.dp.toPx())
        val lineEnd = CornerRadius(6.5.dp.toPx())

        // Highlight fading out from the top-left corner, at most 45dp long
        val spot = Brush.linearGradient(
            colors = listOf(
                Color(0xFFFFFFFF),
                Color(0x00FFFFFF)
            ),
            start = Offset.Zero,
            end = Offset(
                minOf(size.width, 45.dp.toPx()),
                minOf(size.height, 45.dp.toPx())
            )
        )

        // Highlight fading in towards the bottom-right corner over the last 45dp
        val grid = Brush.linearGradient(
            colors = listOf(
                Color(0x00FFFFFF),
                Color(0x8AFFFFFF)
            ),
            start = Offset(
                maxOf(0f, size.width - 45.dp.toPx()),
                maxOf(0f, size.height - 45.dp.toPx())
            ),
            end = Offset(size.width, size.height)
        )

        // Either image becomes null when no drawable is returned. The bitmap takes the drawable's
        // intrinsic size and is recreated on every cache rebuild.
        val gridImg: ImageBitmap? = ContextCompat.getDrawable(context, R.mipmap.lrv)
            ?.toBitmap()
            ?.let { it.asImageBitmap() }

        val noise: ImageBitmap? = ContextCompat.getDrawable(context, R.mipmap.lrq)
            ?.toBitmap()
            ?.let { it.asImageBitmap() }

        // BannerBrush takes the radii as colorWhite20 and gridColor, and the two highlights as
        // gridVertical and gridHorizontal.
        return@with onDrawBehind(
            BannerBrush(
                base = base,
                gridColor = lineEnd,
                gridColorLight = Color(0x40FFFFFF),
                colorWhite20 = lineStart,
                gridVertical = spot,
                gridHorizontal = grid,
                smallGrid = gridImg,
                noise10 = noise
            )
        )
    }
}
