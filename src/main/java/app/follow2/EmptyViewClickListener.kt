package app.follow2

import android.view.View

/**
 * The follow page's empty view takes taps itself, so a tap on the empty state does not reach the list
 * or the page behind it (as the gift panel's background keeps its own taps).
 */
class EmptyViewClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
