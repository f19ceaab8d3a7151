/*
 * Formats an integer duration with FeatureFlags.ViewAndNetUtil.formatDuration and writes it into
 * the activity's daily tab badge, which must already be bound.
 */
package app.prinolia

import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity

class FansRankCountBinder(private val activity: UserTopFansRankActivity) : Function1<Int, Unit> {
    override fun invoke(totalTime: Int) {
        activity.dailyTabBadge!!.text = FeatureFlags.ViewAndNetUtil.formatDuration(totalTime)
    }
}
