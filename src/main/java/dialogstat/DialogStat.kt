package dialogstat

import app.message2.AnalyticsTracker

/** The daily and reward guide dialogs' events (the action the dialog passes), in the app's event log. */
object DialogStat {
    @JvmStatic
    fun onDailyDialog(action: String) = AnalyticsTracker.record("onDailyDialog", action)

    @JvmStatic
    fun onRewardDialog(action: String) = AnalyticsTracker.record("onRewardDialog", action)
}
