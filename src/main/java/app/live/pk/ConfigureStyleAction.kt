/*
 * Configures an ItemSpacingDecoration with 4 dp of spacing between items, none before the first or
 * after the last item, and a transparent divider.
 */
package app.live.pk

import android.graphics.Color
import app.ui.decor.ItemSpacingDecoration
import app.ui12.ViewAndNetUtil

object ConfigureStyleAction : Function1<ItemSpacingDecoration,Unit> {
    override fun invoke(p1: ItemSpacingDecoration) {
        p1.apply {
            spacing = ViewAndNetUtil.dpToPxFloat(4).toInt()
            includeFirst = false
            includeLast = false
            dividerPaint.color  = Color.TRANSPARENT
        }
    }
}
