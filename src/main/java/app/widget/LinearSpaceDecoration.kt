package app.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a vertical list: [space] px between two rows, [edgeSpace] px above the first row and
 * below the last one. Both start at 0; the screen sets them after construction.
 */
class LinearSpaceDecoration(val context: Context?) : RecyclerView.ItemDecoration() {
    var space: Int = 0
    var edgeSpace: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val count = parent.adapter?.itemCount ?: 0
        outRect.top = if (position == 0) edgeSpace else space
        if (position == count - 1) {
            outRect.bottom = edgeSpace
        }
    }
}
