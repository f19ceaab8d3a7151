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

    override fun canScrollVertically(): Boolean = scrollVerticallyEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollHorizontallyEnabled && super.canScrollHorizontally()
}
