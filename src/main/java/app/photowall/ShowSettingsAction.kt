/*
 * Click handler that opens the game web page in the host's activity and then sends a tracking
 * report; it does nothing while the fragment is detached.
 */
package app.photowall

import StringDecoder.StringDecoder
import android.view.View
import app.device.util.AppUtils as EnvInfo
import app.game.web.SuperWinActivity as GameWebActivity
import app.message2.AnalyticsTracker as RequestSender

class ShowSettingsAction(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Leaving at this point also skips the report, so a report is sent only when the page was
        // actually started.
        val ctx = fragment.activity ?: return
        GameWebActivity.start(ctx, GameWebActivity.entryPage, false)
        RequestSender.report(StringDecoder.decode("ccikl"), EnvInfo.getEnvTag(), StringDecoder.decode("ltieilvs_"))
    }
}
