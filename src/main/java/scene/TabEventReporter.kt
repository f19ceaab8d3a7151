package scene

import app.message2.AnalyticsTracker

/** Reports that a tab screen's tab was entered (the app's tab-entry event, with the tab's name). */
object TabEventReporter {
    @JvmStatic
    fun report(tab: String) {
        AnalyticsTracker.reportTabsEntry(tab)
    }
}
