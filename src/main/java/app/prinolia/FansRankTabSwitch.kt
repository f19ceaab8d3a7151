/*
 * Resets paging to the first page and reloads rank data, choosing loadRankData's second argument
 * from the text that rankTypeText currently shows.
 */
package app.prinolia

import android.view.View
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity

class FansRankTabSwitch(private val activity: UserTopFansRankActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.pageIndex = 0
        // qlm text loads with 0 and qlr text loads with -1. Any other text reloads nothing,
        // although pageIndex was already reset.
        when (activity.rankTypeText!!.text) {
            AppResources.getString5(R.string.qlm) -> {
                activity.loadRankData(activity.pageIndex, 0)
            }

            AppResources.getString5(R.string.qlr) -> {
                activity.loadRankData(activity.pageIndex, -1)
            }
        }
    }
}
