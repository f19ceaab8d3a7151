package app.hostui

import android.app.Activity
import android.view.View

/**
 * The click listener of the host screen's action button ([view], on [activity]). Nothing in the
 * tree says what the button opens, and the screen shows it only when AppFlags.mode is set, which
 * nothing does; so a click does nothing.
 */
class HostActionClickListener(
    @JvmField val view: View,
    @JvmField val activity: Activity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
    }
}
