/*
 * Calls UserProfileActivity.refreshAfterPay for the held activity as a no-argument callback.
 */
package app.ui

import app.call.preview.UserProfileActivity

class RoomStatusRefresher(
    val activity: UserProfileActivity
) : Function0<Unit> {
    override fun invoke() {
        UserProfileActivity.refreshAfterPay(activity)
    }
}
