/*
 * Click handler that closes the fans rank activity by calling finish, ignoring the clicked view.
 */
package app.prinolia

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity

class FinishActivityAction(private val activity: UserTopFansRankActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}
