/*
 * Reserves gaps between RecyclerView items and fills them with dividerPaint, for linear lists in
 * either orientation and for grids. getItemOffsets sizes each gap from the child's layout
 * position, the adapter's item count and the include flags. onDraw then paints the matching strips
 * inside each child's decorated bounds, so the two passes must agree on which positions get a gap.
 * The companion helpers decide the last-item and last-row cases for both passes. Layout managers
 * other than LinearLayoutManager and its subclass GridLayoutManager get neither offsets nor
 * drawing.
 */
package app.ui.decor

import java.lang.Math.round

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Gap thickness in pixels; it is used both as the Rect offset and as the painted bar's width.
     */
    var spacing: Int = 0
    /** The orientation the caller lays the list out in; the offsets follow the layout manager's own. */
    var direction: Int = RecyclerView.VERTICAL
    /**
     * In linear lists, adds a leading gap before position 0; grids ignore it.
     */
    var includeFirst: Boolean = false
    /**
     * In linear lists, keeps the trailing gap after the last position; otherwise that item gets
     * none. Grids ignore it.
     */
    var includeLast: Boolean = false

    /**
     * Public so callers can set the divider colour; only the fill style is fixed here.
     */
    val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val itemPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
        val validItemCount = parent.adapter?.itemCount
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        // Grid is checked first because GridLayoutManager is also a LinearLayoutManager.
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // True for every position in the row of the last item; e.g. spanCount 3 and 7 items
            // puts only position 6 in row 2.
            val isLastBottom = isSameRow(spanCount, itemPosition, validItemCount)
            // True where position+1 is a multiple of spanCount, e.g. positions 2, 5 and 8 with 3
            // spans.
            val isMostLeft = itemPosition != null && (itemPosition + 1) % spanCount == 0
            // Right gap is dropped for the positions above, and bottom gap for the last row; left
            // and top are always 0.
            outRect.set(0, 0, if (isMostLeft) 0 else spacing, if (isLastBottom) 0 else spacing)
            return
        }
        // A negative layout position returns early, leaving outRect as the base call left it.
        itemPosition?.takeIf { it < 0 }?.let { return }
        val left = if (includeFirst && itemPosition == 0) spacing else 0
        // With spacing 8 and 3 items and both flags off, positions 0 and 1 get 8 after them and
        // position 2 gets 0.
        val right = if (isLastItem(validItemCount, itemPosition)) {
            if (includeLast) spacing else 0
        } else {
            spacing
        }
        // The leading/trailing pair maps to top/bottom when vertical and to left/right when
        // horizontal.
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(0, left, 0, right)
        } else {
            outRect.set(left, 0, right, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        // The grid branch does no clipping and ignores view translation, unlike the linear
        // branches.
        if (layoutManager is GridLayoutManager) {
            canvas.save()
            val itemRect = Rect()
            val childCount = parent.childCount
            val itemCount = parent.adapter?.itemCount
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0

            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val viewPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                parent.layoutManager?.getDecoratedBoundsWithMargins(view, itemRect)
                // The horizontal bar sits in the bottom spacing strip; in the first column
                // (position % spanCount == 0) it starts spacing in from the left edge.
                if (!isSameRow(spanCount, viewPosition, itemCount)) {
                    canvas.drawRect(
                        // left
                        (itemRect.left + if (viewPosition != null && viewPosition % spanCount == 0) spacing else 0).toFloat(),
                        // top
                        (itemRect.bottom - spacing).toFloat(),
                        // right
                        (itemRect.right - spacing).toFloat(),
                        // bottom
                        itemRect.bottom.toFloat(),
                        dividerPaint
                    )
                }
                // The vertical bar fills the right spacing strip. In the first row it starts
                // spacing below the top, and it stops above the bottom strip so the two bars do
                // not overlap.
                if (viewPosition == null || (viewPosition + 1) % spanCount != 0) {
                    canvas.drawRect(
                        // left
                        (itemRect.right - spacing).toFloat(),
                        // top
                        (itemRect.top + if ((viewPosition ?: 0) < spanCount) spacing else 0).toFloat(),
                        // right
                        itemRect.right.toFloat(),
                        // bottom
                        (itemRect.bottom - spacing).toFloat(),
                        dividerPaint
                    )
                }
            }
            canvas.restore()
            return
        }

        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            canvas.save()
            val right: Int
            val left: Int
            // With clipToPadding, bars span only the padded width and drawing is clipped to the
            // padded box. Otherwise they run the full width.
            if (parent.clipToPadding) {
                val parentLeft = parent.paddingStart
                val parentRight = parent.width - parent.paddingEnd
                canvas.clipRect(parentLeft, parent.paddingTop, parentRight, parent.height - parent.paddingBottom)
                left = parentLeft
                right = parentRight
            } else {
                left = 0
                right = parent.width
            }

            val itemRect = Rect()
            val childCount = parent.childCount
            val validItemCount = parent.adapter?.itemCount
            for (i in 0 until childCount) {
                if (validItemCount != null && validItemCount < 0) continue
                val view = parent.getChildAt(i)
                val viewPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                parent.getDecoratedBoundsWithMargins(view, itemRect)

                // The top bar for position 0 is drawn only when the adapter has more than one
                // item.
                if (includeFirst && viewPosition != null && viewPosition == 0
                    && validItemCount != null && validItemCount > 1) {
                    // Adding translationY keeps bars attached to items while they are animated or
                    // dragged.
                    val top = itemRect.top + round(view.translationY)
                    canvas.drawRect(
                        // left
                        left.toFloat(),
                        // top
                        top.toFloat(),
                        // right
                        right.toFloat(),
                        // bottom
                        (top + spacing).toFloat(),
                        dividerPaint)
                }

                // The last item gets no bottom bar unless includeLast is set, matching its zero
                // trailing offset.
                if (!includeLast && isLastItem(validItemCount, viewPosition)) {
                    continue
                }

                // The bar occupies the last spacing pixels of the decorated bounds, which is where
                // getItemOffsets put the gap.
                val bottom = itemRect.bottom + round(view.translationY)
                canvas.drawRect(
                    // left
                    left.toFloat(),
                    // top
                    (bottom - spacing).toFloat(),
                    // right
                    right.toFloat(),
                    // bottom
                    bottom.toFloat(),
                    dividerPaint)
            }
            canvas.restore()
        } else {
            // This mirrors the vertical branch on the other axis: bars span the padded or full
            // height, and translationX shifts them.
            canvas.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                val parentTop = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(parent.paddingStart, parentTop, parent.width - parent.paddingEnd, bottom)
                top = parentTop
            } else {
                top = 0
                bottom = parent.height
            }

            val itemRect = Rect()
            val childCount = parent.childCount
            val validItemCount = parent.adapter?.itemCount
            for (i in 0 until childCount) {
                if (validItemCount != null && validItemCount < 0) continue
                val view = parent.getChildAt(i)
                val viewPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                parent.layoutManager?.getDecoratedBoundsWithMargins(view, itemRect)
                if (includeFirst && viewPosition != null && viewPosition == 0
                    && validItemCount != null && validItemCount > 1) {
                    val left = itemRect.left + round(view.translationX)
                    canvas.drawRect(
                        // left
                        left.toFloat(),
                        // top
                        top.toFloat(),
                        // right
                        (left + spacing).toFloat(),
                        // bottom
                        bottom.toFloat(),
                        dividerPaint)
                }
                // Every item except the last gets a right-edge bar; the last gets one only with
                // includeLast.
                if (includeLast || !isLastItem(validItemCount, viewPosition)) {
                    val right = itemRect.right + round(view.translationX)
                    canvas.drawRect(
                        // left
                        (right - spacing).toFloat(),
                        // top
                        top.toFloat(),
                        // right
                        right.toFloat(),
                        // bottom
                        bottom.toFloat(),
                        dividerPaint)
                }
            }
            canvas.restore()
        }
    }

    companion object {
        /**
         * Returns true when the position equals itemCount − 1, e.g. 4 of 5. It is also true when
         * both are null, since null equals null.
         */
        fun isLastItem(itemCount: Int?, itemPosition: Int?): Boolean =
            itemPosition == itemCount?.minus(1)

        /**
         * Compares row indices by integer division. With spanCount 3 and itemCount 7, the last row
         * is 6 / 3 = 2, so position 4 (row 1) is false. A null position matches only a null count.
         */
        fun isSameRow(spanCount: Int, itemPosition: Int?, itemCount: Int?): Boolean =
            itemPosition?.div(spanCount) == itemCount?.let { (it - 1) / spanCount }
    }

}
