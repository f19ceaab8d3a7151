// Stand-in for the floating-window library's registry of open windows by tag; the library itself
// is not served by a registry.
package floatwindow

import app.core4.ActivityTracker
import floatconfig.FloatOptions
import floatview.FloatView

object FloatWindowManager {
    /** Open windows by their tag. */
    val windows: MutableMap<String, FloatView> = LinkedHashMap()

    /** The open window with this tag, if any. */
    fun find(tag: String?): FloatView? = if (tag == null) null else windows[tag]

    /**
     * Makes the window of [options] and registers it under its tag (a window already open under
     * that tag is cancelled first). It opens over the screen showing now (the app's activity
     * tracker) and, when app-wide, over each screen resumed later. The caller shows it.
     */
    fun create(options: FloatOptions): Any {
        val tag = options.tag ?: options.hashCode().toString()
        windows[tag]?.cancel()
        val window = FloatView(options, ActivityTracker.currentActivity)
        window.onCancel = { if (windows[tag] === it) windows.remove(tag) }
        windows[tag] = window
        return window
    }
}
