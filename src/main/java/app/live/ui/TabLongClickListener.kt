package app.live.ui

import android.view.View

/**
 * Set on each tab of the reward dialog's tab row: it consumes the tab's long click, so a long press
 * neither shows the tab's tooltip nor does anything else.
 */
class TabLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
