package rewarddialog

import android.content.DialogInterface

/** Reports a cancelled (back) reward dialog as not confirmed (false) to [onResult]; it runs before the dismiss. */
class RewardCancelListener(private val onResult: (Boolean) -> Unit) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        onResult(false)
    }
}
