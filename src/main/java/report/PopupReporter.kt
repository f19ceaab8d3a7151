package report

import app.message2.AnalyticsTracker

/** Reports which startup popup was shown (its number: 16 greeting, 19 activation, 20 startup permission), in the app's event log. */
object PopupReporter {
    @JvmStatic
    fun onPopupShown(popup: Int) = AnalyticsTracker.record("onPopupShown", popup)
}
