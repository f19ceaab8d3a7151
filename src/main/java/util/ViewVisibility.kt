package util

import android.view.View

/** True when the view is shown on screen: visible itself and every parent visible and attached. */
fun View.isViewVisible(): Boolean = isShown
