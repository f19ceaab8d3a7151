package app.photowall

import android.view.View

/**
 * The wall's top icon: scrolls the picture list back to its first item, and locks the icon against taps for
 * 600 ms. The tree gives the icon no other action (it is hidden in init), so "top" is read as back to the top.
 */
class TopIconClickListener(private val view: View, private val fragment: PhotoWallFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        fragment.recyclerView?.scrollToPosition(0)
        view.postDelayed(ClickableResetRunnable(view), 600L)
    }
}
