/*
 * On click, it opens a confirm dialog over the host's activity with two resource strings and
 * RefreshLoadAction as its callback. It then closes the bottom list dialog.
 */
package app.dialog5

import android.view.View
import com.prirerex.lite.vibe.app.R
import app.core4.AppResources
import ui.AppUtils
import app.ui.dialog.BottomListDialog

class ShowRefreshConfirmClick(
    private val host: RoomBottomSheet,
    private val dialog: BottomListDialog
):
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        AppUtils.showConfirmDialog(
            host.activity,
            AppResources.getString(R.string.qfn),
            AppResources.getString(R.string.qfg),
            RefreshLoadAction(host)
        )
        // The list dialog closes in the same click, once showConfirmDialog returns.
        dialog.dismiss()
    }
}
