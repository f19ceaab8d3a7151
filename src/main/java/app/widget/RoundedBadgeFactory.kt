/*
 * Builds a rounded, solid-colour background Drawable for a WinGameDanmakuView.
 */
package app.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView
import StringDecoder.StringDecoder as StringDecoder2

class RoundedBadgeFactory(private val view: WinGameDanmakuView) : () -> Drawable {
    override fun invoke(): Drawable = with(WinGameDanmakuView) {
        val density = view.context.resources.displayMetrics.density
        // The radius is 36 dp in pixels; at density 2.0 it is 72 px.
        val radius = (36F * density)
        // All eight values are the same radius, so every corner gets it on both axes; the null
        // inset makes the shape a solid fill.
        ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null)).apply {
            paint.color = Color.parseColor(StringDecoder2.decode("#0B000300"))
        }
    }
}
