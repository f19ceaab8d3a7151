/*
 * Forwards a click to UserProfileActivity.handleGreetingClick for the held activity, and ignores
 * the clicked view.
 */
package app.ui

import app.call.preview.UserProfileActivity
import android.view.View

class CloseClickListener(
    val activity: UserProfileActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        UserProfileActivity.handleGreetingClick(activity)
    }
}
