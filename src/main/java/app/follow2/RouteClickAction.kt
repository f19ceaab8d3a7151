/*
 * A click handler for FollowTabsFragment that opens GameWebActivity on its default page and logs a
 * click event with the environment tag. It does nothing when the fragment has no attached
 * activity.
 */
package app.follow2

import android.view.View
import StringDecoder.StringDecoder as StringDecoder2
import app.device.util.AppUtils
import app.game.web.SuperWinActivity as GameWebActivity
import app.message2.AnalyticsTracker
import kotlin.jvm.internal.Lambda

class RouteClickAction(
    val host: FollowTabsFragment,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(v: View) {
        val ctx = host.activity ?: return
        GameWebActivity.Launcher.start(ctx, GameWebActivity.DEFAULT_PAGE, false)
        AnalyticsTracker.trackEventWithExtra(StringDecoder2.decode("ccikl"), AppUtils.getEnvTag(), StringDecoder2.decode("psitr_yalt"))
    }
}
