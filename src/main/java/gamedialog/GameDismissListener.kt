package gamedialog

import android.content.DialogInterface

/** Reports a dismissed game guide as shown (true) to [onResult]. */
class GameDismissListener(private val onResult: (Boolean) -> Unit) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        onResult(true)
    }
}
