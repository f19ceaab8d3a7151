/*
 * Applies a given top margin to the home fragment's tab layout, and does nothing when that layout
 * is null.
 */
package app.chat.list

import android.view.ViewGroup

class TopMarginSetter(private val owner: HomeFragment) : Function1<Int, kotlin.Unit> {
    override fun invoke(topMargin: Int) {
        val tab = owner.tabLayout ?: return
        val params = tab.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        // Reassigning layoutParams requests a new layout so that the changed margin takes effect.
        tab.layoutParams = params
    }
}
