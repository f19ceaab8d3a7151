/*
 * Calls onCancel on dismissal only while the shared confirmed flag is still false, so a confirming
 * click is not followed by a cancel.
 */
package app.ui3

import android.content.DialogInterface

class DismissCancelListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        if (!confirmed.element) callback.onCancel()
        else Unit
    }

    val confirmed: kotlin.jvm.internal.Ref.BooleanRef

    val callback: SelectionCallback

    constructor(confirmed: kotlin.jvm.internal.Ref.BooleanRef, callback: SelectionCallback) : super() {
        this.confirmed = confirmed
        this.callback = callback
    }
}
