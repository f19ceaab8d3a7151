package app.rank

import android.view.View

/**
 * The long-press listener the rank tabs give each tab view (CallbackAdapter's tab configuration): it takes the
 * long press, so the tab shows no tooltip of its own. The tree gives nothing else for it to do.
 */
class TooltipCompatHandler2 : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
