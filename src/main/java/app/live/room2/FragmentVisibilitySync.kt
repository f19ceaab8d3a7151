/*
 * Click handler that, inside a LiveRoomActivity host, passes whether the panel's root layout is
 * GONE to ActivityUiHelper.applyVisibility; for any other host it does nothing.
 */
package app.live.room2

import android.view.View
import app.home.live.room.ui.LiveRoomActivity
import ui.ActivityUiHelper

internal class FragmentVisibilitySync(
    private val presenter: AnchorCardHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        val activity = presenter.hostFragment
        if (activity is LiveRoomActivity) {
            // Only GONE counts as hidden; INVISIBLE is passed as not hidden.
            val isHidden = presenter.rootLayout.visibility == View.GONE
            ActivityUiHelper.applyVisibility(activity, isHidden, 2)
        }
    }
}
