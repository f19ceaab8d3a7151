/*
 * Click handler for a dialog's third choice: it sets the shared flag, passes index 2 to the
 * callback and dismisses the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

class OptionClickListener(
    private val clickedFlag: Ref.BooleanRef,
    private val callback: DialogCallback2,
    private val dialog: RtlDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Set before dismiss() so that a CancelOnDismissListener given the same Ref sees true and
        // skips onCanceled.
        clickedFlag.element = true

        val index = 2

        callback.onResult(dialog, index)

        dialog.dismiss()
    }
}
