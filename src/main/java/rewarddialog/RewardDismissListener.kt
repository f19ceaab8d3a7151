package rewarddialog

import android.content.DialogInterface

/** Reports a dismissed reward dialog as shown (true) to [onResult]. */
class RewardDismissListener(private val onResult: (Boolean) -> Unit) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        onResult(true)
    }
}
