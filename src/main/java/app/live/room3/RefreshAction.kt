/*
 * Click handler that toggles the owning music panel's content panel.
 */
package app.live.room3

import android.view.View

class RefreshAction(
    val owner: LiveMusicPanel
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.toggleContentPanel()
    }
}
