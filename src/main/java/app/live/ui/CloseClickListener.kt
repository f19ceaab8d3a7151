package app.live.ui

import android.view.View

/** The live games dialog's close button: closes the dialog. */
class CloseClickListener(private val view: View, private val fragment: LiveGamesDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
