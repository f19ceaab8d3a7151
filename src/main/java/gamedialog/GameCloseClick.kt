package gamedialog

import android.app.Dialog
import android.view.View

/** The game guide's close button: closes [dialog]. */
class GameCloseClick(
    private val view: View,
    private val dialog: Dialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
