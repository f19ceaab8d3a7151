package griddecor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels between the cells of a grid; the span count is the grid layout
 * manager's. [includeEdge] also puts a gap before the first and after the last span (the gift
 * gallery's four columns split their spare width into five gaps); [horizontal] says the grid scrolls
 * sideways, its spans being rows (the gift panel's paged grid), so the gaps run across the other axis.
 */
class GridSpacingItemDecoration(
    private val includeEdge: Boolean,
    private val spacing: Int,
    private val horizontal: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val span = position % spanCount
        // Gaps across the spans: each cell takes its share so all cells keep the same size.
        val before: Int
        val after: Int
        // The gap along the scroll direction, ahead of a cell.
        val lead: Int
        val trail: Int
        if (includeEdge) {
            before = spacing - span * spacing / spanCount
            after = (span + 1) * spacing / spanCount
            lead = if (position < spanCount) spacing else 0
            trail = spacing
        } else {
            before = span * spacing / spanCount
            after = spacing - (span + 1) * spacing / spanCount
            lead = if (position >= spanCount) spacing else 0
            trail = 0
        }
        if (horizontal) {
            outRect.top = before
            outRect.bottom = after
            outRect.left = lead
            outRect.right = trail
        } else {
            outRect.left = before
            outRect.right = after
            outRect.top = lead
            outRect.bottom = trail
        }
    }
}
