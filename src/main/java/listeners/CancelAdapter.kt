package listeners

import android.content.DialogInterface

/** Runs [onCancel] when the dialog is cancelled (back or outside touch); [code] tells the callers' cancel paths apart. */
class CancelAdapter(
    val code: Int,
    private val onCancel: () -> Unit,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        onCancel()
    }
}
