package app.page

/**
 * The app's [PageTracker] (DatingApplication registers it with ServiceLocator): keeps when a page last came on
 * screen. The tree names no report for the event, so nothing is sent from here.
 */
class DefaultPageTracker : PageTracker {

    @Volatile
    var lastShownAt: Long = 0L
        private set

    override fun onPageShown() {
        lastShownAt = System.currentTimeMillis()
    }
}
