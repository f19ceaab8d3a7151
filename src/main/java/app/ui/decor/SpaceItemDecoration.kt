package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps (pixels) around the rows of a list. [endSpaceH] says how the list runs, with RecyclerView's
 * own values: 1 (VERTICAL) gives every row [left]/[right], [top] above the first row, [bottom]
 * below the last and [between] between two rows; 0 (HORIZONTAL) gives every item [top]/[bottom],
 * [left] before the first, [right] after the last and [between] between two items. The live chat,
 * reward and room-manager lists pass 1, the background strip 0.
 */
open class SpaceItemDecoration(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
    val between: Int,
    val endSpaceH: Int,
) : RecyclerView.ItemDecoration() {

    /** The same [space] on every side and between rows, running vertically (the campaign reward grid). */
    constructor(space: Int) : this(space, space, space, space, space, RecyclerView.VERTICAL)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (endSpaceH == RecyclerView.HORIZONTAL) {
            outRect.top = top
            outRect.bottom = bottom
            outRect.left = if (position == 0) left else between
            outRect.right = if (position == last) right else 0
        } else {
            outRect.left = left
            outRect.right = right
            outRect.top = if (position == 0) top else between
            outRect.bottom = if (position == last) bottom else 0
        }
    }
}
