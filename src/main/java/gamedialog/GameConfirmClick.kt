package gamedialog

import android.app.Dialog
import android.view.View

/** The game guide's confirm button: closes [dialog] and opens the game ([onConfirm]). */
class GameConfirmClick(
    private val view: View,
    private val dialog: Dialog,
    private val onConfirm: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        onConfirm()
    }
}
