/*
 * Lays out adapter-made views in wrapping rows. setAdapter rebuilds all children. onMeasure walks
 * them to find the widest row and the summed row heights, and onLayout walks them again with the
 * same wrapping test to place each one. Both passes skip GONE children.
 */
package com.prirerex.lite.vibe.app.internal.widget.autowrap

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.key2.AbstractItemAdapter

/**
 * Tags (interests, languages) laid out left to right, wrapping to a new row when a row is full.
 * The views come from an AbstractItemAdapter: one created and bound per item.
 */
class AutoWrapTabView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private var adapter: AbstractItemAdapter<*>? = null

    /** Shows the adapter's items, replacing the current tags; animateChanges fades tags in and out. */
    fun setAdapter(adapter: AbstractItemAdapter<*>, animateChanges: Boolean) {
        // The transition is set before removeAllViews, so both the removals and the additions
        // below animate only when animateChanges is true.
        this.adapter = adapter
        layoutTransition = if (animateChanges) LayoutTransition() else null
        removeAllViews()
        // Every item is created and bound up front, and nothing is recycled, so the work grows
        // with itemCount.
        for (position in 0 until adapter.itemCount) {
            val itemView = adapter.createItemView(context)
            adapter.bindItem(position, itemView)
            addView(itemView)
        }
        requestLayout()
    }

    /** The same as setAdapter. */
    fun bindAdapter(adapter: AbstractItemAdapter<*>, animateChanges: Boolean) {
        setAdapter(adapter, animateChanges)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // The test x > 0 keeps the first child on its row even when it alone is wider than
            // maxWidth. With an UNSPECIFIED width, everything stays on one row. Example: maxWidth
            // 100 and widths 60, 50, 30 give rows [60] and [50, 30], so widest is 80 and height is
            // each row's tallest child added up.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            // This is the same test as in onMeasure, but in padded coordinates, and it has no
            // unbounded case. A child that alone overflows still stays on its row.
            if (x > paddingLeft && x + w > maxRight) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
