package com.prirerex.lite.vibe.app.lib_commons.widget.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid shown in pages of [rows] x [columns] items (the gift panel's gift pages). With a
 * horizontal orientation the rows are the grid's spans and the pages scroll sideways; the
 * [mPageListener] is told the page count after each layout and the page that settles after a
 * scroll.
 */
class PagerGridLayoutManager(
    private val rows: Int = 2,
    private val columns: Int = 4,
) : GridLayoutManager(null, rows, HORIZONTAL, false) {

    interface PageListener {
        fun onPageCountChanged(totalPage: Int)

        fun onPageSelected(pageIndex: Int)
    }

    var mPageListener: PageListener? = null

    private var pageCount = -1
    private var pageIndex = -1

    private val pageSize: Int get() = rows * columns

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val count = if (itemCount == 0) 0 else (itemCount + pageSize - 1) / pageSize
        if (count != pageCount) {
            pageCount = count
            mPageListener?.onPageCountChanged(count)
        }
        updatePage()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage()
        }
    }

    private fun updatePage() {
        val first = findFirstCompletelyVisibleItemPosition().let {
            if (it == RecyclerView.NO_POSITION) findFirstVisibleItemPosition() else it
        }
        if (first == RecyclerView.NO_POSITION) return
        val index = first / pageSize
        if (index != pageIndex) {
            pageIndex = index
            mPageListener?.onPageSelected(index)
        }
    }
}
