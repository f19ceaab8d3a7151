/*
 * Handles the confirming option by setting the shared flag, reporting a selection with a decoded
 * value and then dismissing. The flag is set before dismiss so the dismiss listener sharing it
 * does not also report a cancel.
 */
package app.ui3

import StringDecoder.StringDecoder
import android.app.Dialog
import android.view.View
import app.ui14.RtlDialog

class ConfirmClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        confirmed.element = true
        callback.onSelect(StringDecoder.decode("cmraae"))
        dialog.dismiss()
    }

    val confirmed: kotlin.jvm.internal.Ref.BooleanRef

    val callback: SelectionCallback

    val dialog: Dialog

    constructor(
            confirmed: kotlin.jvm.internal.Ref.BooleanRef,
            callback: SelectionCallback,
            dialog: RtlDialog,
    ) : super() {
        this.confirmed = confirmed
        this.callback = callback
        this.dialog = dialog
    }
}
