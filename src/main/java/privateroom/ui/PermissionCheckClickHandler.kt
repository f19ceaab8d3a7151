/*
 * Click callback that shows a three-string confirmation dialog over the host's activity, with an
 * ErrorLogHandler bound to the host as its action, but only when the activity is not reported
 * unavailable.
 */
package privateroom.ui

import android.view.View
import com.prirerex.lite.vibe.app.R
import app.util.ResUtils
import app.layout.CacheIndex.Companion as DialogHelper
import privateroom.ui.ErrorLogHandler as DialogConfirmAction
import app.ui12.ActivityHelper as ActivityUtils

class PermissionCheckClickHandler(val host: PrivateRoomInfoFragment) :
    (View?) -> Unit {

    override fun invoke(it: View?) {
        val p = host
        // requireActivity throws when the fragment has no activity, so the dialog is built only
        // after this availability check passes.
        if (!ActivityUtils.isUnavailable(p.activity)) {
            DialogHelper.showDialog(
                p.requireActivity(),
                ResUtils.getString(R.string.qu8),
                ResUtils.getString(R.string.q4s),
                ResUtils.getString(R.string.q4k),
                null,
                DialogConfirmAction(p),
                null,
            )
        }
    }
}
