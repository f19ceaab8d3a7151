package app.chat.callbacks

import android.app.Activity
import android.content.Context
import android.view.View
import app.home.AppUpdater
import app.ui14.RtlDialog

/**
 * The update dialog's update button (UpdateDialog, kind 3, the only kind the tree constructs):
 * closes the dialog and opens the app's store page through the tree's store opener when the
 * dialog sits on a screen.
 */
class ClickHandler(
    private val kind: Int,
    private val context: Context,
    private val dialog: RtlDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val activity = context as? Activity ?: return
        AppUpdater.open(activity)
    }
}
