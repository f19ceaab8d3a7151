/*
 * Refreshes the profile page after payment by calling UserProfileActivity.refreshAfterPay when a
 * view is clicked, and ignores the view.
 */
package app.ui

import app.call.preview.UserProfileActivity
import android.view.View

class ClickBackHandler(
    val activity: UserProfileActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        UserProfileActivity.refreshAfterPay(activity)
    }
}
