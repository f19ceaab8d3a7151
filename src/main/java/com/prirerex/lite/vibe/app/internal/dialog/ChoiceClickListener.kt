package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import app.ui14.RtlDialog

/**
 * Sets [clickedFlag] so that the dismiss listener doesn't report a cancel, passes 1 or 0
 * to the [callback] and then dismisses the [dialog].
 */
class ChoiceClickListener(
    private val clickedFlag: Ref.BooleanRef,
    private val callback: DialogCallback2,
    private val dialog: RtlDialog,
    private val isChecked: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Must be set before dismiss, which triggers the dismiss listener that checks it.
        clickedFlag.element = true

        // Checked maps to 1 and unchecked to 0; OptionClickListener uses 2.
        val index = if (isChecked) 1 else 0

        callback.onResult(dialog, index)

        dialog.dismiss()
    }
}
