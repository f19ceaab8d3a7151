/*
 * Resets the idol rank paging to the first page and reloads, choosing loadRank's second argument
 * from the text shown in rulesText.
 */
package app.prinolia

import android.view.View
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity

class IdolTabSwitch(
    private val activity: UserTopIdolRankActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.page = 0
        // qlm text loads with 0 and qlr text with -1. Other text reloads nothing, though page is
        // still reset to 0.
        when (activity.rulesText!!.text) {
            AppResources.getString5(R.string.qlm) -> {
                activity.loadRank(activity.page, 0)
            }

            AppResources.getString5(R.string.qlr) -> {
                activity.loadRank(activity.page, -1)
            }
        }
    }
}
