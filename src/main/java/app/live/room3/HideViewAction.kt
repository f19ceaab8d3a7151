/*
 * Click handler that makes the panel's tipView visible, doing nothing when it is null.
 */
package app.live.room3

import android.view.View
import app.ui12.ViewAndNetUtil

class HideViewAction(val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(v: View) {
        panel.tipView?.let { ViewAndNetUtil.setVisibleOrGone(it, true) }
    }
}
