/*
 * Click handler that closes the idol rank activity by calling finish, ignoring the clicked view.
 */
package app.prinolia

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity

class IdolFinishAction(
    private val activity: UserTopIdolRankActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}
