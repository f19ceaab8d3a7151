package common

import android.view.View

/** Hands a view finder the presenter's root view to search in. */
class RootViewSource(private val rootView: View?) : () -> View? {
    override fun invoke(): View? = rootView
}
