/*
 * Click handler for SuperWinFragment: if the host activity is still alive, it opens the room-rule
 * web page in a dialog and reports the click.
 */
package app.dialog6

import StringDecoder.StringDecoder as StringDecoder2
import app.service.ServiceLocator
import android.view.View
import live.audit.WebViewDialog
import app.ui12.ActivityHelper
import com.prirerex.lite.vibe.app.lib_commons.model.SUPER_WIN_ROOM_RULE_URL

class LoginRequiredClickHandler(private val fragment: SuperWinFragment) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        // When the activity is gone, the click does nothing, so requireActivity cannot throw.
        if (ActivityHelper.isAlive(fragment.activity)) {
            (ServiceLocator.get(WebViewDialog::class.java) as WebViewDialog)
                .show(fragment.requireActivity(), SUPER_WIN_ROOM_RULE_URL)
            fragment.reportAction(StringDecoder2.decode("cluei_klrc"))
        }
    }
}
