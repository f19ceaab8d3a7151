/*
 * A click handler for FollowTabsFragment that starts SearchActivity from the fragment's activity
 * and then logs a click event with the environment tag. It does nothing when no activity is
 * attached.
 */
package app.follow2

import android.content.Intent
import android.view.View
import app.home.refresh.SearchFragment as SearchActivity
import StringDecoder.StringDecoder as StringDecoder2
import app.device.util.AppUtils
import app.message2.AnalyticsTracker
import kotlin.jvm.internal.Lambda

class StartActivityClickAction(
    val host: FollowTabsFragment,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(v: View) {
        host.activity?.let { ctx ->
            ctx.startActivity(Intent(ctx, SearchActivity::class.java))
            AnalyticsTracker.trackEvent(StringDecoder2.decode("ccikl"), AppUtils.getEnvTag())
        }
    }
}
