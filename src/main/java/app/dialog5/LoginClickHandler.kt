/*
 * Click callback that opens MapTabsFragment.Navigator with the owner's activity and roomName, but
 * only while that activity is neither finishing nor destroyed.
 */
package app.dialog5

import app.dialog5.MapTabsFragment.Navigator
import android.view.View
import app.ui12.ActivityHelper

internal class LoginClickHandler(val owner: RoomTasksFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val it = p0 as View
        ActivityHelper.mainHandler.let {
            // This check comes first because requireActivity throws when the fragment has no
            // activity.
            if (!ActivityHelper.isFinishingOrDestroyed(owner.activity)) {
                owner.requireActivity().let { activity ->
                    Navigator.show(
                        activity,
                        owner.roomName,
                    )
                }
            }
        }
    }
}
