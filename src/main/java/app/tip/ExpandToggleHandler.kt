/*
 * On a click, runs the owner's dismissCallback if one is set, then calls updateIcon with the
 * opposite of owner.selected.
 */
package app.tip

import android.view.View

internal class ExpandToggleHandler(
    private val owner: TipPopup
) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.dismissCallback?.let { it.invoke() }
        owner.updateIcon(!owner.selected)
    }
}
