package app.layout

import android.view.View
import android.view.ViewGroup

/**
 * The view's top margin in px (0 when its layout params carry no margins). Setting it updates the
 * layout params and asks for a new layout; a view without margin params is left as it is.
 */
var View.marginTop: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = value
        layoutParams = params
    }
