package gamedialog

import android.content.DialogInterface

/** Reports a cancelled (back) game guide as not confirmed (false) to [onResult]; it runs before the dismiss. */
class GameCancelListener(private val onResult: (Boolean) -> Unit) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        onResult(false)
    }
}
