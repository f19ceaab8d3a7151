package com.prirerex.lite.vibe.app.lib_commons.widget.list

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose own scrolling can be switched off in either direction, so that inside a scrolling
 * parent the list lays out all its rows and the parent does the scrolling.
 */
class WrapGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    var scrollVerticallyEnabled: Boolean = true

    var scrollHorizontallyEnabled: Boolean = true

    /**
     * Orientation and reverse layout as GridLayoutManager takes them; [scrollEnabled] false switches
     * the grid's own scrolling off in both directions (VipCardActivity's card grid).
     */
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean, scrollEnabled: Boolean) :
        this(context, spanCount) {
        setOrientation(orientation)
        setReverseLayout(reverseLayout)
        scrollVerticallyEnabled = scrollEnabled
        scrollHorizontallyEnabled = scrollEnabled
    }

    override fun canScrollVertically(): Boolean = scrollVerticallyEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollHorizontallyEnabled && super.canScrollHorizontally()
}
