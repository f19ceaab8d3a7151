/*
 * Shows a one-time overlay hint on the home screen. After a two-second suspend, a stored flag that
 * defaults to true is cleared. A view is then padded to sit below the add button, shown, and
 * hidden again on tap.
 */
package app.chat.list

import StringDecoder.StringDecoder
import android.view.View
import app.core4.ClickUtils
import app.dialog.internal.ViewUtils
import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.delay

class ToolbarPaddingJob(private val home: HomeFragment) {

    suspend fun execute() {
        delay(2000L)

        val kv = FeatureFlags.KvStore.instance
        if (kv.getBoolean2(StringDecoder.decode("kppooupigep_u_t_ypr"), true)) {
            kv.putBoolean2(StringDecoder.decode("kppooupigep_u_t_ypr"), false)

            // The flag is cleared before this check, so a missing root still uses up the one-time
            // display.
            val root = home.rootView ?: return
            val statusBar = root.findViewById<View>(R.id.dnb)

            val loc = IntArray(2)
            home.addButton?.getLocationInWindow(loc)

            // A zero y means the add button is absent or not laid out, so a fixed 80dp offset is
            // used. Otherwise 40dp is added to its window y: at 2px per dp, y=300 gives 380.
            var topPx = loc[1]
            topPx = if (topPx == 0) FeatureFlags.ViewAndNetUtil.dpToPxFloat(80).toInt()
            else topPx + FeatureFlags.ViewAndNetUtil.dpToPxFloat(40).toInt()

            statusBar.setPadding(0, topPx, FeatureFlags.ViewAndNetUtil.dpToPxFloat(12).toInt(), 0)
            ViewUtils.show(statusBar)

            ClickUtils.setDebouncedClick(statusBar) { ViewUtils.hide(statusBar) }
        }
    }
}
