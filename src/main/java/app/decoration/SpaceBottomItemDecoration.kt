package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space below the items of a grid of [spanCount] columns. The last row gets it only when
 * [includeLastRow] is set.
 */
class SpaceBottomItemDecoration(
    private val spanCount: Int,
    private val space: Int,
    private val includeLastRow: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val columns = if (spanCount > 0) spanCount else 1
        val lastRowStart = if (count == 0) 0 else ((count - 1) / columns) * columns
        if (includeLastRow || position < lastRowStart) {
            outRect.bottom = space
        }
    }
}
