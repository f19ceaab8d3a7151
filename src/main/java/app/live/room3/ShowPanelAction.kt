/*
 * Click handler that shows the music panel's tip view, and does nothing if the view is null.
 */
package app.live.room3

import android.view.View
import app.ui12.ViewAndNetUtil

class ShowPanelAction(
    val owner: LiveMusicPanel
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.mTipView?.let {
            ViewAndNetUtil.setVisibleOrGone(it, true)
        }
    }
}
