/*
 * Forwards a view click to the host activity's back-press dispatcher, and does nothing when the
 * fragment has no activity.
 */
package app.chat.list

import android.view.View

class BackPressClick(private val host: SelectionFragment) : Function1<View, Unit> {
    override fun invoke(fx: View) {
        val activityHost = host.activity;
        val onBackPressedDispatcher = activityHost?.onBackPressedDispatcher;
        onBackPressedDispatcher?.onBackPressed();
        return
    }
}
